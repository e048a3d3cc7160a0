/*
 * Builds a multiple-choice questionnaire from a query result already stored in FXCPSTInfo.ptl,
 * shows it one question at a time, and submits the answers. combinationQuestions groups the flat
 * reply records into QuestionBody objects, and this must happen before any question is drawn. The
 * radio-button listener writes each choice into the current question's flag, and the Next and
 * Previous listeners move index, rebuild the option buttons and restore earlier choices. req turns
 * the flags into aligned arrays of question numbers, option letters and scores for
 * JJReq.fund_dttj. Listener then shows the returned risk level before ResultConfirmListener
 * navigates onward.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.Configs;
import com.fennovik.android.phone.dialog.DialogMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.JJReq;
import com.fennovik.android.phone.utils.FXCPSTInfo;
import com.fennovik.common.adnroid.userdata.TradeUserMgr;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.dl.ServerConfig;
import com.fennovik.common.protocol.jj.FXCPSTCXProtocol;
import com.fennovik.common.protocol.jj.JJFXCPSTTJProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.commons.lang.StringUtils;

import custom.android.utils.SysInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Screen state lives in index, questionList and radioButtons; every listener reads all three, so
 * they must stay in step whenever the question on screen changes.
 */
public class FundDaTiActivity extends FundQueryActivity {

	protected int getLayoutId() {
		return R.layout.fund_dt;
	}

	/**
	 * Assigns modeID and hides the bottom navigation bar at construction, before any view is
	 * built.
	 */
	public FundDaTiActivity() {
		super();
		this.modeID = KActivityMgr.FUNDS_FXCP_DT;
		setBottomNavBarVisible(false);
	}

	// 本界面各控件
	TextView fxcpst_stts, fxcpst_title;
	RadioGroup group;
	/**
	 * Position in questionList of the question on screen, from 0 to the question count minus 1;
	 * the Next and Previous listeners clamp it to that range.
	 */
	private int index = 0;// 当前题目的下标
	Button nextButton, lastButton;// 下一题，上一题按钮
	Button btn_back, btn_rg;// 返回,提交按钮
	private FXCPSTCXProtocol stcx;

	List<QuestionBody> questionList = new ArrayList<QuestionBody>();
	/**
	 * Holds only the buttons of the question currently shown, in option order, so position k
	 * matches option letter A+k and flag value k+1; it is rebuilt whenever the question changes.
	 */
	List<RadioButton> radioButtons = new ArrayList<RadioButton>();
	/**
	 * Number of reply records, and so of options, for each question, filled by
	 * combinationQuestions in the same order as questionList.
	 */
	int[] eachNum;
	/**
	 * Distinct question numbers from the reply; its size is used everywhere as the question count,
	 * so it must equal questionList.size().
	 */
	private HashSet<String> totalQuestenNum = new HashSet<String>();
	
	
	// 初始化标题
	@Override
	protected void onInitTitle() {
		// Sets the fixed title and hides the right-hand title button when the layout has one.
		super.onInitTitle();
		tv_title.setText("用户答题");
		if (btn_title_right != null) {
			btn_title_right.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Left empty, so calls to this check do nothing on this screen.
	 */
	protected void checkLoginStatus() {

	}
	@Override
	protected void onInitContentView() {
		super.onInitContentView();
		// Reads the query result left in a static field by an earlier step; it must be set, and
		// hold at least one record, before this screen opens, or questionList.get(index) below
		// fails.
		stcx = FXCPSTInfo.ptl;

		fxcpst_stts = (TextView) this.findViewById(R.id.fxcpst_stts);
		fxcpst_title = (TextView) this.findViewById(R.id.fxcpst_title);
		group = (RadioGroup) this.findViewById(R.id.fxcpst_radioid);
		group.setOnCheckedChangeListener(new RadioGroupListener());

		nextButton = (Button) findViewById(R.id.btn_next);
		lastButton = (Button) findViewById(R.id.btn_last);
		btn_back = (Button) findViewById(R.id.fxcpst_btn_back);
		btn_rg = (Button) findViewById(R.id.fxcpst_btn_ok);
		btn_rg.setOnClickListener(new RigsteListener());
		
		// The submit button starts hidden because no question is answered yet; index is still 0
		// here.
		btn_back.setVisibility(View.GONE);
		if(index==0){
			btn_rg.setVisibility(View.GONE);
		}
		nextButton.setOnClickListener(new NextOneListener());
		lastButton.setOnClickListener(new LastOneListener());

		// Debug output of each record's question number to standard output.
		for (int i = 0; i < stcx.resp_num; i++) {
			System.out.println("biaohao:" + stcx.resp_stbh_s[i]);
		}
		
		
		
		// Grouping must run before the counter, title and option buttons are drawn, because all
		// three read questionList and totalQuestenNum.
		combinationQuestions(stcx);
		fxcpst_stts.setText("第" + (index + 1) + "/" + totalQuestenNum.size()
				+ "题");
		fxcpst_title.setText(questionList.get(index).getTihao() + "."
				+ questionList.get(index).getWenti());
		newRadioButton(index);
		showInfo();
		
	}

	

	@Override
	protected void onResume() {
		super.onResume();
	}

	/*
	 * 添加RadioButton
	 */
	private void newRadioButton(int index) {
		// Creates one radio button per option of the given question and appends it both to the
		// group and to radioButtons, so callers must clear both first when switching questions.
		// The group assigns ids to the new buttons, and RadioGroupListener compares against those
		// ids.
		int tempNum = questionList.get(index).xuanxiang.length;
		for (int i = 0; i < tempNum; i++) {
			RadioButton tempRadioButton = new RadioButton(this);
			this.setText(tempRadioButton, index, i);
			group.addView(tempRadioButton, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			radioButtons.add(tempRadioButton);
		}
	}


	/*
	 * 按题号把返回记录组合成题目和答案
	 */
	public void combinationQuestions(FXCPSTCXProtocol ptl) {
		int totalQuestionsNum;// 总问题数目
		// The records arrive flat, one per option; records of the same question are expected to be
		// adjacent in resp_stbh_s, because the grouping below counts consecutive runs.
		int totalBackNum = ptl.resp_num;// 总返回记录数
		int i, j;
		for (i = 0; i < totalBackNum; i++) {
			totalQuestenNum.add(ptl.resp_stbh_s[i]);
		}
		totalQuestionsNum = totalQuestenNum.size();

		eachNum = new int[totalQuestionsNum];
		for (i = 0; i < totalQuestionsNum; i++) {
			eachNum[i] = 0;// 初始化所有的细分题目的答案数目为零
		}
		int temp = 1;
		int flag = 0;
		// Counts each run of equal question numbers: flag remembers where the next run starts, and
		// temp grows while a record matches its successor. Example: numbers 1,1,1,2,2 give eachNum
		// 3 for the first question, stopping where 1 differs from 2 and setting flag to 3. The
		// second question gets 2, and its last record is never compared because it has no
		// successor.
		for (j = 0; j < totalQuestionsNum; j++) {
			for (i = flag; i < totalBackNum; i++) {
				if (i + 1 <= totalBackNum - 1) {
					if (!ptl.resp_stbh_s[i].equals(ptl.resp_stbh_s[i + 1])) {
						flag = i + 1;
						temp = 1;
						break;
					} else {
						temp++;
						eachNum[j] = temp;
					}
				}
			}
		}

		int step = 0;
		// Slices the records into questions using step as the running offset: with eachNum 3 and
		// 2, question one takes records 0 to 2 and question two takes records 3 to 4. Number and
		// text are rewritten from every record of the slice, so the last one wins; option text and
		// score go into matching slots of the parallel arrays.
		for (i = 0; i < totalQuestionsNum; i++) {
			QuestionBody questions = new QuestionBody(eachNum[i]);
			for (j = step; j < eachNum[i] + step; j++) {
				// An empty flag marks the question as unanswered; isAnstwerAllQuestions and the
				// submit check test for this empty string, not for null.
				questions.setFlag("");
				questions.setTihao(ptl.resp_stbh_s[j]);
				questions.setWenti(ptl.resp_stnr_s[j]);
				questions.defeng[j - step] = ptl.resp_xxdf_s[j];
				questions.xuanxiang[j - step] = ptl.resp_tmnr_s[j];
			}
			step += eachNum[i];
			questionList.add(questions);
		}

	}

	/*
	 * 测试实例是否封装正确
	 */
	public void showInfo() { 
		// Debug dump to standard output of each question and its option:score pairs; it changes no
		// state.
		for (int i = 0; i < questionList.size(); i++) {
			System.out.println("\n" + questionList.get(i).tihao
					+ questionList.get(i).wenti);
			for (int j = 0; j < questionList.get(i).getXuanxiang().length; j++) {
				System.out.println("\n"
						+ questionList.get(i).getXuanxiang()[j] + ":::"
						+ questionList.get(i).getDefeng()[j]);
			}
		}
	}

	/*
	 * 用于对RadioButton赋值,选项前加字母序号
	 */
	private void setText(RadioButton radioButton, int index, int flag) {
		if (flag == 0) {
			radioButton.setText("A."
					+ questionList.get(index).getXuanxiang()[flag]);
		} else if (flag == 1) {
			radioButton.setText("B."
					+ questionList.get(index).getXuanxiang()[flag]);
		} else if (flag == 2) {
			radioButton.setText("C."
					+ questionList.get(index).getXuanxiang()[flag]);
		} else if (flag == 3) {
			radioButton.setText("D."
					+ questionList.get(index).getXuanxiang()[flag]);
		} else if (flag == 4) {
			radioButton.setText("E."
					+ questionList.get(index).getXuanxiang()[flag]);
		} else if (flag == 5) {
			radioButton.setText("F."
					+ questionList.get(index).getXuanxiang()[flag]);
		} else if (flag == 6) {
			radioButton.setText("G."
					+ questionList.get(index).getXuanxiang()[flag]);
		} else if (flag == 7) {
			radioButton.setText("H."
					+ questionList.get(index).getXuanxiang()[flag]);
		} else if (flag == 8) {
			radioButton.setText("I."
					+ questionList.get(index).getXuanxiang()[flag]);
		}
		radioButton.setTextColor(Color.BLACK);// 设置默认显示的字体颜色
	}

	/*
	 * 判断是否所有问题全部回答
	 */
	private boolean isAnstwerAllQuestions(int num) {
		// Returns false at the first question whose flag is still empty, scanning the first num
		// entries in list order; callers pass the total question count.
		boolean theResult = true;
		for (int i = 0; i < num; i++) {
			if (questionList.get(i).getFlag().equals("")) {
				theResult = false;
				break;
			}
		}
		return theResult;
	}

	/*
	 * 调用发送信息的网络接口
	 */
	private void req() {
		// The progress dialog opened here is closed by every Listener callback, on success or
		// error.
		showNetReqDialog(this);

		// Survey code sent with the answers is "3" by default and "1" only when the bundle's
		// FXCP_TYPE is exactly ACCOUNT_RISK; a missing or empty type keeps "3".
		String survey_sn = "3";

		String tmpFxcpType = ViewParams.bundle.getString("FXCP_TYPE");
		if( !StringUtils.isEmpty(tmpFxcpType) )
		{
			if (tmpFxcpType.equals("ACCOUNT_RISK")) {
				survey_sn = "1";
			}
		}
		// The three arrays share one length, the question count, and entry i of each refers to
		// questionList entry i, so the server receives them as aligned columns.
		JJReq.fund_dttj("Z", TradeUserMgr.getTradeAccount(1),
				TradeUserMgr.getDeptCode(),
				TradeUserMgr.getTradePwd(1),
				(short) totalQuestenNum.size(), getBianHao(totalQuestenNum
						.size()), getChoices(totalQuestenNum.size()),
				getFenShu(totalQuestenNum.size()), survey_sn, new Listener(
						this), "fxcs_sttj");

	}

	/*
	 * 用于给网络接口提供答题的信息——选项
	 */
	private String[] getChoices(int num) {
		// Maps each stored flag "1" to "9" to the option letters A to I; a flag outside that range
		// leaves its slot null.
		String[] result = new String[num];
		for (int i = 0; i < num; i++) {
			if (questionList.get(i).getFlag().equals("1")) {
				result[i] = "A";
			} else if (questionList.get(i).getFlag().equals("2")) {
				result[i] = "B";
			} else if (questionList.get(i).getFlag().equals("3")) {
				result[i] = "C";
			} else if (questionList.get(i).getFlag().equals("4")) {
				result[i] = "D";
			} else if (questionList.get(i).getFlag().equals("5")) {
				result[i] = "E";
			} else if (questionList.get(i).getFlag().equals("6")) {
				result[i] = "F";
			} else if (questionList.get(i).getFlag().equals("7")) {
				result[i] = "G";
			} else if (questionList.get(i).getFlag().equals("8")) {
				result[i] = "H";
			} else if (questionList.get(i).getFlag().equals("9")) {
				result[i] = "I";
			}
			System.out.println("xuanxiang::" + result[i]);
		}

		return result;
	}

	/*
	 * 用于给网络接口提供答题的信息——题目编号
	 */
	private String[] getBianHao(int num) {
		// Produces "1", "2", ... by list position rather than by the question numbers in the
		// reply: for three questions it returns "1","2","3".
		String[] result = new String[num];
		for (int i = 0; i < num; i++) {
			int temp = i + 1;
			result[i] = temp + "";
			System.out.println("tihao::" + result[i]);
		}

		return result;
	}

	/*
	 * 用于给网络接口提供答题的信息——分数
	 */
	private String[] getFenShu(int num) {
		// Picks the score of the chosen option, using flag minus one as the index into defeng:
		// flag "3" returns defeng[2]; an unmatched flag leaves the slot null.
		String[] result = new String[num];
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

	/*
	 * 选项选中的监听，记录当前题目所选的选项
	 */
	private class RadioGroupListener implements OnCheckedChangeListener {

		/**
		 * Turns the checked button's id back into its 1-based position in radioButtons and stores
		 * that as the current question's flag, so choosing the second option stores "2". Once
		 * every question has a flag, the submit button is shown.
		 */
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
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

	/*
	 * 确认的监听
	 */
	private class RigsteListener implements View.OnClickListener {
		/**
		 * Submits only after checking that the question on screen has an answer; otherwise a
		 * prompt asks for one and nothing is sent.
		 */
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Configs.updateLastTradeTime();
			if(questionList.get(index).getFlag().equals("")){
				SysInfo.showMessage(FundDaTiActivity.this, "请选择相应的答案！");
			}else{
				req();
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/*
	 * 下一题额监听
	 */
	private class NextOneListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			NBSEventTraceEngine.onClickEventEnter(arg0, this);
			Configs.updateLastTradeTime();
			// On the last question Next does nothing except keep index in range.
			if (index >= totalQuestenNum.size() - 1) {
				index = totalQuestenNum.size() - 1;
			} else {
				if (index < 0) {
					index = 0;
				}
				// Moving on requires an answer to the current question.
				if (questionList.get(index).getFlag().equals("")) {
					SysInfo.showMessage(FundDaTiActivity.this, "请选择相应的答案！");
				} else {
					// The list and the group are both cleared before newRadioButton refills them,
					// so radioButtons again holds only the new question's options.
					radioButtons = new ArrayList<RadioButton>();
					group.removeAllViews();
					index++;
					if(index==0){
						if (isAnstwerAllQuestions(totalQuestenNum.size())) {
							btn_rg.setVisibility(View.VISIBLE);
						}else{
							btn_rg.setVisibility(View.GONE);
							lastButton.setVisibility(View.GONE);
						}
					}else if ( index == (totalQuestenNum.size()-1) ) {
						// Reaching the last question shows submit and hides Next.
						btn_rg.setVisibility(View.VISIBLE);
						nextButton.setVisibility(View.GONE);
					}else{
						if (isAnstwerAllQuestions(totalQuestenNum.size())) {
							btn_rg.setVisibility(View.VISIBLE);
						}else{
							btn_rg.setVisibility(View.GONE);
						}
						lastButton.setVisibility(View.VISIBLE);
						nextButton.setVisibility(View.VISIBLE);
						
					}
					// The new buttons must exist before the stored choice is restored: flag "2"
					// checks radioButtons.get(1). Checking fires RadioGroupListener, which writes
					// the same flag back and may reveal submit.
					newRadioButton(index);
					// A flag is a single digit, so endsWith matches at most one branch; an empty
					// flag matches none and leaves nothing checked.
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

	/*
	 * 上一题的监听
	 */
	private class LastOneListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			NBSEventTraceEngine.onClickEventEnter(arg0, this);
			Configs.updateLastTradeTime();
			// Decrements first, then clamps at zero; on the first question Previous only resets
			// index and redraws nothing.
			index--;
			if (index < 0) {
				index = 0;
			} else {
				// Same rebuild as Next: clear the group and the list, add the earlier question's
				// buttons, then re-check its stored choice.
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

				// Back on the first question Next is shown, and submit is shown with Previous
				// hidden only when every question is answered.
				if(index==0){
					nextButton.setVisibility(View.VISIBLE);
					if (isAnstwerAllQuestions(totalQuestenNum.size())) {
						btn_rg.setVisibility(View.VISIBLE);
						lastButton.setVisibility(View.GONE);
					}else{
						btn_rg.setVisibility(View.GONE);
					}
				}else if ( index == (totalQuestenNum.size()-1) ) {
					btn_rg.setVisibility(View.VISIBLE);
					nextButton.setVisibility(View.GONE);
				}else{
					// For a middle question both navigation buttons are shown, and submit follows
					// whether every question has an answer.
					lastButton.setVisibility(View.VISIBLE);
					nextButton.setVisibility(View.VISIBLE);
					if (isAnstwerAllQuestions(totalQuestenNum.size())) {
						btn_rg.setVisibility(View.VISIBLE);
					}else{
						btn_rg.setVisibility(View.GONE);
					}
				}
				
				
				fxcpst_stts.setText("第" + (index + 1) + "/"
						+ totalQuestenNum.size() + "题");
				fxcpst_title.setText(questionList.get(index).getTihao() + "."
						+ questionList.get(index).getWenti());
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/**
	 * One question whose option texts and scores sit in parallel arrays sized to its record count;
	 * flag is empty until answered, then "1" to "9".
	 */
	private class QuestionBody {
		String tihao;
		String wenti;
		String[] xuanxiang;
		String[] defeng;
		String flag;

		public QuestionBody(int num) {
			xuanxiang = new String[num];
			defeng = new String[num];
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

	/*
	 * 监听网络接口
	 */
	private class Listener extends UINetReceiveListener {

		public Listener(Activity activity) {
			super(activity);
		}

		/**
		 * A result code of "100" shows the returned description as a plain message. Any other code
		 * sets TradeUserMgr.FXBS to "0" and shows the description in a dialog whose confirm button
		 * leads onward.
		 */
		@Override
		protected void onSuccess(NetMsg msg, AProtocol ptl) {
			hideNetReqDialog();
			JJFXCPSTTJProtocol stcx = (JJFXCPSTTJProtocol) ptl;
			if (stcx.resp_khfxdj.equals("100")) {
				SysInfo.showMessage(FundDaTiActivity.this, stcx.resp_khfxdjsm);
			} else {
				TradeUserMgr.FXBS = "0";
				DialogMgr.showDialog(FundDaTiActivity.this, false,
						"你的风险承受级别是", stcx.resp_khfxdjsm, "确定", null,
						new ResultConfirmListener(), null);
			}
		}

		/**
		 * Each error callback closes the progress dialog before the inherited handling runs.
		 */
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

	class ResultConfirmListener implements DialogInterface.OnClickListener {

		/**
		 * Reads the target screen id from the shared bundle, where Bundle.getInt yields 0 if the
		 * key is absent, navigates there, then finishes this screen.
		 */
		@Override
		public void onClick(DialogInterface dialog, int which) {
			int go = ViewParams.bundle.getInt("GO");
				
			FundDaTiActivity.this.goTo(go, null, -1, true);	
			FundDaTiActivity.this.finish();
		}
	}

	/**
	 * Back navigation asks for confirmation instead of leaving; only the confirm button calls
	 * back().
	 */
	@Override
	public void goBack() {
			showMessage("温馨提醒", "您是否放弃测评？");			
	}

	private void showMessage(String title, String content) {

		DialogMgr.showDialog(FundDaTiActivity.this, false, title, content, "确定",
				"取消",new ConfirmListener(),new DismissListener());
		// Clears ServerConfig.fxts_notice each time the prompt is shown, whichever button is
		// chosen later.
		ServerConfig.fxts_notice = null;

	}

	class ConfirmListener implements DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {
			back();
		}
	}

	/**
	 * No action on cancel, so the user stays on the current question.
	 */
	class DismissListener implements DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {
		}
	}

	/**
	 * Calls straight through to the superclass without the goBack prompt; ConfirmListener uses it
	 * to leave once the user has confirmed.
	 */
	@Override
	public void back() {
		super.back();
	}
}
