package com.fennovik.android.phone.viewcontrol;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fennovik.android.phone.userstock.UserStockMgr;
import com.fennovik.common.android.base.OriginalContext;
import com.fennovik.common.android.base.Res;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The user-stock list keeps added codes in order, drops removed ones, and takes the order the
 * user drags into on the edit screen when it is saved there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserStockViewControlTest {

	@Test
	public void addRemoveAndReorder() {
		Application app = RuntimeEnvironment.getApplication();
		OriginalContext.setContext(app);
		Res.setContext(app);
		UserStockMgr mgr = new UserStockMgr();
		mgr.addCode("600000", "浦发银行", "2", null);
		mgr.addCode("000001", "平安银行", "1", null);
		mgr.addCode("600036", "招商银行", "2", null);
		mgr.addCode("000001", "平安银行", "1", null);
		mgr.delCode("600000", "2");
		mgr.addCode("601318", "中国平安", "2", null);
		assertEquals("000001,600036,601318", mgr.selCodes()[0]);
		assertEquals("1,2,2", mgr.selCodes()[1]);

		// the edit screen drags the first stock to the end, then the one now last to the front
		UserStockViewControl.setUserStockDataForEdit(new String[][] {
				{ "平安银行", "招商银行", "中国平安" }, mgr.selCodes()[0].split(","), mgr.selCodes()[1].split(",") });
		UserStockViewControl.moveUserStockDataForEdit(0, 2);
		UserStockViewControl.moveUserStockDataForEdit(2, 0);
		UserStockViewControl.moveUserStockDataForEdit(1, 2);
		String[][] edit = UserStockViewControl.getUserStockDataForEdit();
		assertEquals("平安银行,中国平安,招商银行", String.join(",", edit[0]));
		mgr.setCodes(edit[1], edit[2]);
		assertEquals("000001,601318,600036", mgr.selCodes()[0]);
		assertEquals("1,2,2", mgr.selCodes()[1]);
	}
}
