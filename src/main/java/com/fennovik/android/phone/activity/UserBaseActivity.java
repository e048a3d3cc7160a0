/*
 * Base for user screens: hides the marquee and bottom navigation bar at construction and supplies
 * a title bar from title_user whose left button calls goBack, while subclasses provide layout and
 * content.
 */
package com.fennovik.android.phone.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fennovik.android.phone.R;

public class UserBaseActivity extends KdsBaseActivity {

    public UserBaseActivity() {
        setPanzhiMarqeeVisible(false);
        setBottomNavBarVisible(false);
    }

    @Override
    protected void onInitTitle() {
        super.onInitTitle();
        // Inflated only on the first call; later calls reuse the same view and only pass it to
        // setTitleView.
        if (titleView == null) {
            final LayoutInflater inflater = getLayoutInflater();
            titleView = inflater.inflate(R.layout.title_user, (ViewGroup) getWindow().getDecorView(), false);
            final Button btn_title_left = (Button) titleView.findViewById(R.id.btn_title_left);
            btn_title_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
        }
        setTitleView(titleView);
    }
}
