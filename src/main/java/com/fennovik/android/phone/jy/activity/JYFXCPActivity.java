/*
 * Runs a risk-tolerance questionnaire screen for the logged-in trade account. On each resume it
 * queries the stored assessment result and shows it on a home panel. The start button fetches the
 * question rows, and combinationQuestions groups them into QuestionBody objects in questionList.
 * The Next and Last listeners move the shared index, rebuild that question's option RadioButtons
 * and restore its saved answer, while the RadioGroup listener records each choice in the
 * question's flag. Once every flag is set, the submit button sends all answers; on success the
 * home panel shows the new level and the start button switches to leaving the screen.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.JYTimer;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JYReq;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.JYFXCPDTProtocol;
import com.fennovik.common.protocol.jy.JYFXCPHQSTProtocol;
import com.fennovik.common.protocol.jy.JYFXCPJGCXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class JYFXCPActivity extends JYQueryActivity {
	/**
	 * Zero-based position of the question on screen; every listener reads and writes it, and it
	 * indexes both questionList and the option buttons' flag.
	 */
	private int index = 0;
	View jy_fxcp;
	TextView fxcpst_stts;
	TextView fxcpst_title;
	RadioGroup group;
	Button nextButton, lastButton;
	Button btn_back;
	Button btn_rg;
	/**
	 * One entry per distinct question number, in server row order; filled once by
	 * combinationQuestions.
	 */
	List<QuestionBody> questionList = new ArrayList<QuestionBody>();
	/**
	 * Buttons of the question on screen only; position k here is option k, and Next/Last replace
	 * the list before rebuilding so the positions line up with the new question.
	 */
	List<RadioButton> radioButtons = new ArrayList<RadioButton>();
	/**
	 * Distinct question numbers from the response; its size is the question count used for
	 * progress text, navigation bounds and the submitted arrays.
	 */
	private HashSet<String> totalQuestenNum = new HashSet<String>();
	/**
	 * Number of option rows per question, in the same order as questionList.
	 */
	int eachNum[];
	JYFXCPHQSTProtocol cpst;
	LinearLayout ll_home, ll_dt;
	TextView txt_msg1, txt_msg2;
	Button btn_start;
	String resultMsg;
	/**
	 * True until answers are submitted successfully; decides whether the start button fetches
	 * questions or leaves the screen.
	 */
	boolean isStart = true;

	public JYFXCPActivity() {
		// Sets the screen's mode and hides the bottom navigation bar before any view is built.
		modeID = KActivityMgr.JY_FXCP;
		setBottomNavBarVisible(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.jy_fxcp;
	}

	/**
	 * Sets the title and disables it when the is_touch resource string is "0"; the right-hand
	 * title button is hidden if the layout has one.
	 */
	protected void onInitTitle() {
		super.onInitTitle();
		tb_title.setText("风险测评");
		if (Res.getString(R.string.is_touch).equals("0")) {
			tb_title.setEnabled(false);
		}
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		jy_fxcp = findViewById(R.id.jy_fxcp);

		fxcpst_stts = (TextView) findViewById(R.id.fxcpst_stts);
		fxcpst_title = (TextView) findViewById(R.id.fxcpst_title);
		group = (RadioGroup) findViewById(R.id.fxcpst_radioid);

		group.setOnCheckedChangeListener(new RadioGroupListener());

		nextButton = (Button) findViewById(R.id.btn_next);
		lastButton = (Button) findViewById(R.id.btn_last);

		btn_back = (Button) findViewById(R.id.fxcpst_btn_back);
		btn_rg = (Button) findViewById(R.id.fxcpst_btn_ok);
		btn_rg.setOnClickListener(new RigsteListener());
		// The back button is always hidden; the submit button starts hidden because index is 0
		// when the views are first set up.
		btn_back.setVisibility(View.GONE);

		if (index == 0) {
			btn_rg.setVisibility(View.GONE);
		}

		nextButton.setOnClickListener(new NextOneListener());
		lastButton.setOnClickListener(new LastOneListener());
		ll_home = (LinearLayout) findViewById(R.id.ll_fxcp_home);
		ll_dt = (LinearLayout) findViewById(R.id.ll_fxcp_dt);
		txt_msg1 = (TextView) findViewById(R.id.txt_fxcp_msg1);
		txt_msg2 = (TextView) findViewById(R.id.txt_fxcp_msg2);
		btn_start = (Button) findViewById(R.id.btn_fxcp_start);
		// Before a submission this starts the questionnaire. Afterwards it jumps to the screen id
		// stored under "GO" in the shared bundle and closes this one.
		btn_start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				if (isStart) {
					reqFXCPST();
				} else {
					int goBtn = ViewParams.bundle.getInt("GO");
					goTo(goBtn, null, -1, true);
					finish();
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the home panel's result text is refreshed each time the screen
		// comes back.
		reqFXCPJG();
	}

	/**
	 * Queries the saved assessment result with the account, password, department and customer
	 * number; FXCPListener handles the reply and closes the progress dialog.
	 */
	private void reqFXCPJG() {
		showNetReqDialog(this);
		JYReq.reqJYFXCPJG(TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(), "0", null, TradeUserMgr
						.getCusomerNo(), null, false, new FXCPListener(this),
				"jy_fxcp_jg", 0);
	}

	private class FXCPListener extends UINetReceiveListener {

		public FXCPListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			JYFXCPJGCXProtocol fxcpjg = (JYFXCPJGCXProtocol) ptl;
			resultMsg = fxcpjg.resp_sXX;
			if (!StringUtils.isEmpty(resultMsg)) {
				txt_msg1.setText(fxcpjg.resp_sXX);
			} else {
				String jb = fxcpjg.resp_sJBMC == null ? "" : fxcpjg.resp_sJBMC[0];
				txt_msg1.setText("您的风险承受能力等级是：" + jb);
				txt_msg2.setText("您可以再次进行风险测评，点击【开始】重新风险测评。");
			}
		}

		@Override
		protected void onShowStatus(int status, NetMsg msg) {
			super.onShowStatus(status, msg);
			hideNetReqDialog();
		}
	}

	/**
	 * Requests the question rows; FXCPSTListener builds the question list and shows the first
	 * question.
	 */
	private void reqFXCPST() {
		showNetReqDialog(this);
		JYReq.reqJYFXCPHQST(TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(), "1", "1", "0",
				new FXCPSTListener(this), "jy_fxcp_hqst", 0);
	}

	/**
	 * Empty body, so nothing runs here in place of the inherited check.
	 */
	@Override
	protected void checkLoginStatus() {

	}

	private class FXCPSTListener extends UINetReceiveListener {

		public FXCPSTListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			cpst = (JYFXCPHQSTProtocol) ptl;
			if (cpst.resp_wNum <= 0) {
				SysInfo.showMessage(JYFXCPActivity.this, "获取测评失败，请稍后再试！");
			} else {
				ll_home.setVisibility(View.GONE);
				ll_dt.setVisibility(View.VISIBLE);
				combinationQuestions(cpst);
				fxcpst_stts.setText("第" + (index + 1) + "/"
						+ totalQuestenNum.size() + "题");
				fxcpst_title.setText(questionList.get(index).getTihao() + "."
						+ questionList.get(index).getWenti());
				newRadioButton(index);
				// Prints every question, option and score to standard output.
				showInfo();
			}
		}

	}

	/**
	 * Adds one RadioButton per option of the given question to the group and to radioButtons, in
	 * option order, so list position k is option k.
	 */
	private void newRadioButton(int index) {
		int tempNum = questionList.get(index).xuanxiang.length;
		for (int i = 0; i < tempNum; i++) {
			RadioButton radioButton;
			radioButton = new RadioButton(this);
			setText(radioButton, index, i);
			group.addView(radioButton, new RadioGroup.LayoutParams(
					RadioGroup.LayoutParams.WRAP_CONTENT,
					RadioGroup.LayoutParams.WRAP_CONTENT));
			radioButtons.add(radioButton);
		}
	}

	/**
	 * The response holds one row per option, and the question fields repeat on each row. With
	 * resp_sTMBH = [1,1,1,2,2], the set holds {1,2}, eachNum becomes [3,2], question 1 takes rows
	 * 0-2 and question 2 takes rows 3-4.
	 */
	public void combinationQuestions(JYFXCPHQSTProtocol ptl) {
		int totalBackNum = ptl.resp_wNum;
		// 将题目编号放在表中
		// 这个表中存放了重复的题目编号，需要去掉这些重复的编号
		for (int i = 0; i < totalBackNum; i++) {
			// Rows of one question must be adjacent, because the counting loop below only compares
			// each row with the next one.
			totalQuestenNum.add(ptl.resp_sTMBH[i]);
		}
		// 总的正确题目数量(去掉多余拼凑的部分)
		final int totalQuestionsNum = totalQuestenNum.size();
		// 每一题对应的选项数量
		eachNum = new int[totalQuestionsNum];
		for (int i = 0; i < totalQuestionsNum; i++)
			eachNum[i] = 0;

		int temp = 1;
		int flag = 0;
		for (int j = 0; j < totalQuestionsNum; j++) {
			// Scans from flag, the first row of question j, counting equal neighbours. For
			// [1,1,1,2,2] it raises temp to 3 at rows 0-1 and stops at row 2 with flag=3. On the
			// last question i reaches the final row, skips the compare and the loop ends.
			for (int i = flag; i < totalBackNum;) {
				if (i + 1 <= totalBackNum - 1) {
					if (ptl.resp_sTMBH[i].equals(ptl.resp_sTMBH[i + 1])) {
						temp++;
						eachNum[j] = temp;
					} else {
						flag = i + 1;
						temp = 1;
						break;
					}
				}
				i++;
			}

		}

		// step is the first row of the current question; each inner pass overwrites the shared
		// fields with the same values and fills option slot j-step, so the example's question 2
		// reads rows 3 and 4 into slots 0 and 1.
		int step = 0;
		for (int i = 0; i < totalQuestionsNum; i++) {
			QuestionBody questions = new QuestionBody(eachNum[i]);
			for (int j = step; j < eachNum[i] + step; j++) {
				// "" marks the question as unanswered; a chosen option later stores "1" to "9".
				questions.setFlag("");
				questions.setStbm(ptl.resp_sSTBM[j]);
				questions.setStlz(ptl.resp_sSTLZ[j]);
				questions.setTihao(ptl.resp_sTMBH[j]);
				questions.setWenti(ptl.resp_sSTNR[j]);
				questions.defeng[j - step] = ptl.resp_sXXFZ[j];
				questions.xuanxiang[j - step] = ptl.resp_sXXNR[j];
			}
			step += eachNum[i];
			questionList.add(questions);
		}

	}

	public void showInfo() {
		for (int i = 0; i < questionList.size(); i++) {
			System.out.println("\n" + questionList.get(i).tihao
					+ questionList.get(i).wenti);
			for (int j = 0; j < questionList.get(i).getXuanxiang().length; j++) {
				System.out.println("\n"
						+ questionList.get(i).getXuanxiang()[j]
						+ ":::"
						+ questionList.get(i).getDefeng()[j]

				);
			}
		}
	}

	/**
	 * One question with its options and per-option scores. flag holds the chosen option as "1" to
	 * "9", or "" while unanswered.
	 */
	private class QuestionBody {
		String tihao;
		String wenti;
		String[] xuanxiang;// 选项
		String[] defeng;// 得分数目与选项对应
		String flag;
		String stbm;
		String stlz;

		public QuestionBody(int num) {
			xuanxiang = new String[num];
			defeng = new String[num];
		}

		public String getStbm() {
			return stbm;
		}

		public void setStbm(String stbm) {
			this.stbm = stbm;
		}

		public String getStlz() {
			return stlz;
		}

		public void setStlz(String stlz) {
			this.stlz = stlz;
		}

		public String getTihao() {
			return tihao;
		}

		public void setTihao(String tihao) {
			this.tihao = tihao;
		}

		public String getWenti() {
			return wenti;
		}

		public void setWenti(String wenti) {
			this.wenti = wenti;
		}

		public String[] getXuanxiang() {
			return xuanxiang;
		}

		public void setXuanxiang(String[] xuanxiang) {
			this.xuanxiang = xuanxiang;
		}

		public String[] getDefeng() {
			return defeng;
		}

		public void setDefeng(String[] defeng) {
			this.defeng = defeng;
		}

		public String getFlag() {
			return flag;
		}

		public void setFlag(String flag) {
			this.flag = flag;
		}

	}

	private void setText(RadioButton radioButton, int index, int flag) {
		if (flag == 0)
			radioButton.setText("A."
					+ questionList.get(index).getXuanxiang()[flag]);
		else if (flag == 1)
			radioButton.setText("B."
					+ questionList.get(index).getXuanxiang()[flag]);
		else if (flag == 2)
			radioButton.setText("C."
					+ questionList.get(index).getXuanxiang()[flag]);
		else if (flag == 3)
			radioButton.setText("D."
					+ questionList.get(index).getXuanxiang()[flag]);
		else if (flag == 4)
			radioButton.setText("E."
					+ questionList.get(index).getXuanxiang()[flag]);
		else if (flag == 5)
			radioButton.setText("F."
					+ questionList.get(index).getXuanxiang()[flag]);
		else if (flag == 6)
			radioButton.setText("G."
					+ questionList.get(index).getXuanxiang()[flag]);
		else if (flag == 7)
			radioButton.setText("H."
					+ questionList.get(index).getXuanxiang()[flag]);
		else if (flag == 8)
			radioButton.setText("I."
					+ questionList.get(index).getXuanxiang()[flag]);

		radioButton.setTextColor(Color.BLACK);
	}

	private class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Maps the checked button's position in radioButtons to a flag, so the first button
			// stores "1". After each choice the submit button appears once no question is left
			// with "".
			Configs.updateLastTradeTime();
			if (checkedId == radioButtons.get(0).getId()) {
				questionList.get(index).setFlag("1");
			} else if (checkedId == radioButtons.get(1).getId()) {
				questionList.get(index).setFlag("2");
			} else if (checkedId == radioButtons.get(2).getId()) {
				questionList.get(index).setFlag("3");
			} else if (checkedId == radioButtons.get(3).getId()) {
				questionList.get(index).setFlag("4");
			} else if (checkedId == radioButtons.get(4).getId()) {
				questionList.get(index).setFlag("5");
			} else if (checkedId == radioButtons.get(5).getId()) {
				questionList.get(index).setFlag("6");
			} else if (checkedId == radioButtons.get(6).getId()) {
				questionList.get(index).setFlag("7");
			} else if (checkedId == radioButtons.get(7).getId()) {
				questionList.get(index).setFlag("8");
			} else if (checkedId == radioButtons.get(8).getId()) {
				questionList.get(index).setFlag("9");
			}
			if (isAnstwerAllQuestions(totalQuestenNum.size())) {
				btn_rg.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * Returns true only if none of the first num questions has an empty flag; a num of 0 returns
	 * true.
	 */
	private boolean isAnstwerAllQuestions(int num) {
		boolean theResult = true;
		for (int i = 0; i < num; i++) {
			if (questionList.get(i).getFlag().equals("")) {
				theResult = false;
				break;
			}
		}
		return theResult;
	}

	private class NextOneListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			// On the last question the click only clamps index; below it, an unanswered current
			// question shows a prompt and nothing moves.
			if (index >= totalQuestenNum.size() - 1) {
				index = totalQuestenNum.size() - 1;
			} else {
				if (index < 0) {
					index = 0;
				}
				if (questionList.get(index).getFlag().equals("")) {
					SysInfo.showMessage(JYFXCPActivity.this, "请选择相应的答案！");
				} else {
					// The old buttons are dropped before index moves, so newRadioButton fills a
					// fresh list for the next question.
					radioButtons = new ArrayList<RadioButton>();
					group.removeAllViews();
					index++;
					if (index == 0) {
						if (isAnstwerAllQuestions(totalQuestenNum.size())) {
							btn_rg.setVisibility(View.VISIBLE);
						} else {
							btn_rg.setVisibility(View.GONE);
							lastButton.setVisibility(View.GONE);
						}
					} else if (index == totalQuestenNum.size() - 1) {
						btn_rg.setVisibility(View.VISIBLE);
						nextButton.setVisibility(View.GONE);
					} else {
						if (isAnstwerAllQuestions(totalQuestenNum.size())) {
							btn_rg.setVisibility(View.VISIBLE);
						} else {
							btn_rg.setVisibility(View.GONE);
						}
						lastButton.setVisibility(View.VISIBLE); 
						nextButton.setVisibility(View.VISIBLE);
					}
					// The buttons must exist before the saved flag is restored, because
					// group.check needs the new buttons' ids. A flag such as "3" checks position
					// 2.
					newRadioButton(index);

					if (questionList.get(index).getFlag().endsWith("1")) {
						group.check(radioButtons.get(0).getId());
					} else if (questionList.get(index).getFlag().endsWith("2")) {
						group.check(radioButtons.get(1).getId());
					} else if (questionList.get(index).getFlag().endsWith("3")) {
						group.check(radioButtons.get(2).getId());
					} else if (questionList.get(index).getFlag().endsWith("4")) {
						group.check(radioButtons.get(3).getId());
					} else if (questionList.get(index).getFlag().endsWith("5")) {
						group.check(radioButtons.get(4).getId());
					} else if (questionList.get(index).getFlag().endsWith("6")) {
						group.check(radioButtons.get(5).getId());
					} else if (questionList.get(index).getFlag().endsWith("7")) {
						group.check(radioButtons.get(6).getId());
					} else if (questionList.get(index).getFlag().endsWith("8")) {
						group.check(radioButtons.get(7).getId());
					} else if (questionList.get(index).getFlag().endsWith("9")) {
						group.check(radioButtons.get(8).getId());
					}
					fxcpst_stts.setText("第" + (index + 1) + "/"
							+ totalQuestenNum.size() + "题");
					fxcpst_title.setText(questionList.get(index).getTihao()
							+ "." + questionList.get(index).getWenti());
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	private class LastOneListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			// Stepping back from the first question clamps index to 0 and leaves the screen
			// unchanged; otherwise the earlier question's buttons are rebuilt and its saved answer
			// rechecked.
			index--;
			if (index < 0) {
				index = 0;
			} else {
				group.removeAllViews();
				radioButtons = new ArrayList<RadioButton>();
				newRadioButton(index);
				if (questionList.get(index).getFlag().endsWith("1")) {
					group.check(radioButtons.get(0).getId());
				} else if (questionList.get(index).getFlag().endsWith("2")) {
					group.check(radioButtons.get(1).getId());
				} else if (questionList.get(index).getFlag().endsWith("3")) {
					group.check(radioButtons.get(2).getId());
				} else if (questionList.get(index).getFlag().endsWith("4")) {
					group.check(radioButtons.get(3).getId());
				} else if (questionList.get(index).getFlag().endsWith("5")) {
					group.check(radioButtons.get(4).getId());
				} else if (questionList.get(index).getFlag().endsWith("6")) {
					group.check(radioButtons.get(5).getId());
				} else if (questionList.get(index).getFlag().endsWith("7")) {
					group.check(radioButtons.get(6).getId());
				} else if (questionList.get(index).getFlag().endsWith("8")) {
					group.check(radioButtons.get(7).getId());
				} else if (questionList.get(index).getFlag().endsWith("9")) {
					group.check(radioButtons.get(8).getId());
				}
				// On the first question Next is shown, and Last is hidden only when all answers
				// are set; the other branches match the Next listener's rules.
				if (index == 0) {
					nextButton.setVisibility(View.VISIBLE);
					if (isAnstwerAllQuestions(totalQuestenNum.size())) {
						btn_rg.setVisibility(View.VISIBLE);
						lastButton.setVisibility(View.GONE);
					} else {
						btn_rg.setVisibility(View.GONE);
					}
				} else if (index == totalQuestenNum.size() - 1) {
					btn_rg.setVisibility(View.VISIBLE);
					nextButton.setVisibility(View.GONE);
				} else {
					lastButton.setVisibility(View.VISIBLE);
					nextButton.setVisibility(View.VISIBLE);
					if (isAnstwerAllQuestions(totalQuestenNum.size()))
						btn_rg.setVisibility(View.VISIBLE);
					else
						btn_rg.setVisibility(View.GONE);
				}
				fxcpst_stts.setText("第" + (index + 1) + "/"
						+ totalQuestenNum.size() + "题");
				fxcpst_title.setText(questionList.get(index).getTihao() + "."
						+ questionList.get(index).getWenti());
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	private class RigsteListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			// Only the current question's flag is checked here; whether submit is visible at all
			// depends on the all-answered check.
			if (questionList.get(index).getFlag().equals("")) {
				SysInfo.showMessage(JYFXCPActivity.this, "请选择相应的答案！");
			} else {
				req();
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * Sends one entry per question in questionList order: STBM, STLZ, the running numbers from
	 * getBianHao and the choice flags, with the question count as a short.
	 */
	private void req() {
		showNetReqDialog(this);
		JYReq.reqJYFXCPDT(TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getTradePwd(1),
				TradeUserMgr.getDeptCode(), "0", TradeUserMgr.getCusomerNo(),
				null, (short) totalQuestenNum.size(),
				getSTBM(totalQuestenNum.size()),
				getSTLZ(totalQuestenNum.size()),
				getBianHao(totalQuestenNum.size()),
				getChoices(totalQuestenNum.size()), new FXCPDTListener(this),
				"jy_fxct_dttj", 1);
	}

	private class FXCPDTListener extends UINetReceiveListener {

		public FXCPDTListener(Activity activity) {
			super(activity);
		}

		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			// Marks the questionnaire as done, returns to the home panel with the level from
			// resp_sJBMC and relabels the start button so its next click leaves the screen.
			hideNetReqDialog();
			isStart = false;
			JYFXCPDTProtocol fxcpdt = (JYFXCPDTProtocol) ptl;
			ll_home.setVisibility(View.VISIBLE);
			ll_dt.setVisibility(View.GONE);
			txt_msg1.setText("您的风险承受能力等级是：" + fxcpdt.resp_sJBMC);
			txt_msg2.setText("");
			btn_start.setText("完成");
		}

		@Override
		protected void onServerError(NetMsg msg) {
			hideNetReqDialog();
			super.onServerError(msg);
		}

		@Override
		protected void onParseError(NetMsg msg) {
			hideNetReqDialog();
			super.onParseError(msg);
		}

		@Override
		protected void onConnError(NetMsg msg) {
			hideNetReqDialog();
			super.onConnError(msg);
		}

		@Override
		protected void onNetError(NetMsg msg) {
			hideNetReqDialog();
			super.onNetError(msg);
		}

		@Override
		protected void onSentTimeout(NetMsg msg) {
			hideNetReqDialog();
			super.onSentTimeout(msg);
		}

	}

	private String[] getSTBM(int num) {
		String result[] = new String[num];
		for (int i = 0; i < num; i++) {
			result[i] = questionList.get(i).getStbm();
		}
		return result;
	}

	private String[] getSTLZ(int num) {
		String result[] = new String[num];
		for (int i = 0; i < num; i++) {
			result[i] = questionList.get(i).getStlz();
		}
		return result;
	}

	/**
	 * Copies each flag from "1" to "9" into the array; any other flag leaves that entry null. Each
	 * value is printed to standard output.
	 */
	private String[] getChoices(int num) {
		String result[] = new String[num];
		for (int i = 0; i < num; i++) {
			if (questionList.get(i).getFlag().equals("1")) {
				result[i] = "1";
			} else if (questionList.get(i).getFlag().equals("2")) {
				result[i] = "2";
			} else if (questionList.get(i).getFlag().equals("3")) {
				result[i] = "3";
			} else if (questionList.get(i).getFlag().equals("4")) {
				result[i] = "4";
			} else if (questionList.get(i).getFlag().equals("5")) {
				result[i] = "5";
			} else if (questionList.get(i).getFlag().equals("6")) {
				result[i] = "6";
			} else if (questionList.get(i).getFlag().equals("7")) {
				result[i] = "7";
			} else if (questionList.get(i).getFlag().equals("8")) {
				result[i] = "8";
			} else if (questionList.get(i).getFlag().equals("9")) {
				result[i] = "9";
			}
			System.out.println("xuanxiang::" + result[i]);
		}
		return result;
	}

	private String[] getBianHao(int num) {
		String result[] = new String[num];
		for (int i = 0; i < num; i++) {
			// Numbers run from 1 in list order, not from the server's question numbers; i=0 gives
			// "1", since i + 1 is added before the string.
			result[i] = i + 1 + "";
			System.out.println("tihao::" + result[i]);
		}
		return result;
	}

	/**
	 * Returns the score string of each chosen option: a flag of "2" picks defeng[1]. An unanswered
	 * question leaves null.
	 */
	private String[] getFenShu(int num) {
		String result[] = new String[num];
		for (int i = 0; i < num; i++) {
			if (questionList.get(i).getFlag().equals("1")) {
				result[i] = questionList.get(i).defeng[0];
			} else if (questionList.get(i).getFlag().equals("2")) {
				result[i] = questionList.get(i).defeng[1];
			} else if (questionList.get(i).getFlag().equals("3")) {
				result[i] = questionList.get(i).defeng[2];
			} else if (questionList.get(i).getFlag().equals("4")) {
				result[i] = questionList.get(i).defeng[3];
			} else if (questionList.get(i).getFlag().equals("5")) {
				result[i] = questionList.get(i).defeng[4];
			} else if (questionList.get(i).getFlag().equals("6")) {
				result[i] = questionList.get(i).defeng[5];
			} else if (questionList.get(i).getFlag().equals("7")) {
				result[i] = questionList.get(i).defeng[6];
			} else if (questionList.get(i).getFlag().equals("8")) {
				result[i] = questionList.get(i).defeng[7];
			} else if (questionList.get(i).getFlag().equals("9")) {
				result[i] = questionList.get(i).defeng[8];
			}
			System.out.println("FENSHU::" + result[i]);
		}
		return result;
	}

	@Override
	public void goBack() {
		super.goBack();
		// When the bundle's FROM value is 1001, leaving also logs the trade user out, stops the
		// shared timer and runs the login-timeout handling.
		if (ViewParams.bundle.getInt("FROM") == 1001) {
			TradeUserMgr.logout();
			JYTimer.getInstance().timerStop();
			KActivityMgr.onTradeLoginTimeOut();
		}
	}
}
