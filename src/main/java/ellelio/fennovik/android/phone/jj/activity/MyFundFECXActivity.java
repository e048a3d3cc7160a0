/*
 * Subclass of FundFECXActivity that hides the bottom navigation bar in its constructor, before any
 * lifecycle callback, and keeps the parent's content setup.
 */
package ellelio.fennovik.android.phone.jj.activity;

import android.widget.AbsListView;

import com.fennovik.android.phone.jj.activity.FundFECXActivity;

public class MyFundFECXActivity extends FundFECXActivity implements AbsListView.OnScrollListener {

	public MyFundFECXActivity() {
		setBottomNavBarVisible( false);
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
	}

}
