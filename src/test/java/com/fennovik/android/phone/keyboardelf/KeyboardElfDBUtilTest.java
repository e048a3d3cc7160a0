package com.fennovik.android.phone.keyboardelf;

import static org.junit.Assert.assertEquals;

import com.fennovik.common.protocol.hq.HQNewCodeListProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The stock search finds codes by code prefix and by pinyin prefix, keeps to the market asked for,
 * and follows the code-list downloads (added and deleted codes, the date to resume from).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeyboardElfDBUtilTest {

	private static HQNewCodeListProtocol reply(int market, int date, String[][] added, String[] deleted,
			short[] deletedMarkets) {
		HQNewCodeListProtocol p = new HQNewCodeListProtocol("keyboardelf_hq", 2);
		p.req_wMarketID = (short) market;
		p.resp_nDate = date;
		p.resp_nAddCodeNum = (short) added.length;
		p.resp_pszAddCode_s = new String[added.length];
		p.resp_pszPYCode_s = new String[added.length];
		p.resp_pszName_s = new String[added.length];
		p.resp_wMarketID_s = new short[added.length];
		p.resp_wCodeType_s = new short[added.length];
		for (int i = 0; i < added.length; i++) {
			p.resp_pszAddCode_s[i] = added[i][0];
			p.resp_pszPYCode_s[i] = added[i][1];
			p.resp_pszName_s[i] = added[i][2];
			p.resp_wMarketID_s[i] = Short.parseShort(added[i][3]);
			p.resp_wCodeType_s[i] = 1;
		}
		p.resp_nDelCodeNum = (short) deleted.length;
		p.resp_pszDelCode_s = deleted;
		p.resp_del_wMarketID = deletedMarkets;
		return p;
	}

	private static String codes(String[][] rows) {
		StringBuilder sb = new StringBuilder();
		for (String[] row : rows) {
			sb.append(row[0]).append(':').append(row[1]).append(':').append(row[4]).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void searchesByCodeOrPinyinPrefixAndFollowsDownloads() {
		KeyboardElfDBUtil db = new KeyboardElfDBUtil(RuntimeEnvironment.getApplication());
		db.save(reply(3, 20240102, new String[][] {
				{ "600000", "PFYH", "浦发银行", "2" },
				{ "600036", "ZSYH", "招商银行", "2" },
				{ "000001", "PAYH", "平安银行", "1" } }, new String[0], new short[0]));

		assertEquals("600000:浦发银行:2 600036:招商银行:2", codes(db.search("600")));
		assertEquals("600036:招商银行:2", codes(db.search("zs")));
		assertEquals("000001:平安银行:1 600000:浦发银行:2", codes(db.search("P")));
		assertEquals("", codes(db.search("9")));
		// a market filter keeps other markets out; 3 stands for SZ (1) and SH (2) together
		assertEquals("", codes(db.search("000001", 2)));
		assertEquals("000001:平安银行:1", codes(db.search("000001", 3)));
		assertEquals(20240102, db.getDate(3));

		// the next download starts from that date and may delete codes
		db.save(reply(3, 20240103, new String[][] { { "601318", "ZGPA", "中国平安", "2" } },
				new String[] { "600036" }, new short[] { 2 }));
		assertEquals("600000:浦发银行:2 601318:中国平安:2", codes(db.search("60")));
		assertEquals(20240103, db.getDate(3));
	}
}
