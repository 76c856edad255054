/*
 * A compound view that inflates the level_progress_bar layout into itself and places an oval
 * marker beside four level buttons. setLevel moves the marker at once by setting its left margin
 * from the widths of the buttons. startLevelUpAnim instead resets the margins and slides the
 * marker from the previous level's button to the new one. Both read button widths or positions, so
 * they only give useful results after layout has run.
 */
package com.dravetra.yeellss.ui.levelbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.yeellss.R;

public class LevelBar extends RelativeLayout {

    @BindView(R.id.ovalButton) Button ovalButton;
    @BindView(R.id.btn50) Button button50;
    @BindView(R.id.btn150) Button button150;
    @BindView(R.id.btn300) Button button300;
    @BindView(R.id.btn500) Button button500;

    public LevelBar(Context context) {
        super(context);
        init();
    }

    public LevelBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LevelBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LevelBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this, so the layout is attached to this RelativeLayout before
     * ButterKnife fills the button fields; until then those fields are null.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.level_progress_bar, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The offsets are relative to the view's laid-out position; fill-after keeps the view drawn at
     * the end offset, while its layout position stays unchanged.
     */
    private void moveView(View view, long duration, float xPosition1, float xPosition2, float yPosition1, float yPosition2) {
        Animation anim = new TranslateAnimation(xPosition1, xPosition2, yPosition1, yPosition2);
        anim.setDuration(duration);
        anim.setFillAfter(true);
        view.startAnimation(anim);

    }

    public void setLevel(int level) {
        // Level 1 and any value outside 2 to 4 match no case, so the new params are built but
        // never applied and the marker stays where it is.
        RelativeLayout.LayoutParams ovalButtonLayoutParam = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.oval_button_width), getResources().getDimensionPixelOffset(R.dimen.oval_button_high));
        switch (level) {
            case 2: {

                // Example: with btn150 120 px wide and margin_normal 16 px, the marker's left
                // margin becomes 136 px.
                ovalButtonLayoutParam.leftMargin = button150.getWidth() + getResources().getDimensionPixelOffset(R.dimen.margin_normal);
                ovalButton.setLayoutParams(ovalButtonLayoutParam);
                break;
            }
            case 3: {
                ovalButtonLayoutParam.leftMargin = button150.getWidth() + button300.getWidth() + getResources().getDimensionPixelOffset(R.dimen.margin_normal);
                ovalButton.setLayoutParams(ovalButtonLayoutParam);
                break;
            }
            case 4: {
                // Level 4 sums three button widths and uses margin_large instead of margin_normal.
                ovalButtonLayoutParam.leftMargin = button150.getWidth() + button300.getWidth() + button500.getWidth() + getResources().getDimensionPixelOffset(R.dimen.margin_large);
                ovalButton.setLayoutParams(ovalButtonLayoutParam);
                break;
            }
        }
    }
// Анимация перемещения овальной кнопки на указанный уровень
    public void startLevelUpAnim(int level) {
        float xPosition1 = 0;
        float xPosition2 = 0;
        // Replacing the params drops any left margin set by setLevel, so the animation's offsets
        // start from the unshifted position plus margin_small.
        RelativeLayout.LayoutParams ovalButtonLayoutParam = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.oval_button_width), getResources().getDimensionPixelOffset(R.dimen.oval_button_high));
        ovalButtonLayoutParam.setMargins(getResources().getDimensionPixelOffset(R.dimen.margin_small), 0, getResources().getDimensionPixelOffset(R.dimen.margin_small), 0);
        ovalButton.setLayoutParams(ovalButtonLayoutParam);

        // Each case runs from the previous level's button x to the new level's; for any other
        // level both stay 0 and nothing moves.
        switch (level) {
            case 2: {
                xPosition1 = button50.getX();
                xPosition2 = button150.getX() + getResources().getDimensionPixelOffset(R.dimen.oval_button_margin);
                break;
            }
            case 3: {
                xPosition1 = button150.getX() + getResources().getDimensionPixelOffset(R.dimen.oval_button_margin);
                xPosition2 = button300.getX() + getResources().getDimensionPixelOffset(R.dimen.oval_button_margin);
                break;
            }
            case 4: {
                xPosition1 = button300.getX() + getResources().getDimensionPixelOffset(R.dimen.oval_button_margin);
                xPosition2 = button500.getX() + getResources().getDimensionPixelOffset(R.dimen.margin_small);
                break;
            }
        }

        // The start and end y are the same, so the marker moves only horizontally, over 1000 ms.
        moveView(ovalButton, 1000, xPosition1, xPosition2, ovalButton.getY(), ovalButton.getY());
    }
}
