/*
 * Keyboard view revealed by an animation: showWithAnimation adds a listener to the given Animation
 * and attaches it to this view, which is made visible only when that animation ends.
 */
package com.valtefen.doctorexcelcare.CustomKeyBroad;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

public class CustomKeyboardView extends KeyboardView {
    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showWithAnimation(Animation animation) {

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs after the animation finishes, so the view keeps its earlier visibility
                // while it plays.
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        this.setAnimation(animation);
    }
}
