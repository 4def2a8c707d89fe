/*
 * Runs a lesson exercise: the lesson id from the intent is passed to ExerciseViewModel, and the
 * returned paper is flattened into pages for a horizontal ViewPager2. Each classify gets a cover
 * page, then one page per question, and the list ends with one answer-card page. paperPageList and
 * classifies are shared state: onTestPagerUpdated rebuilds them, and both adapters and the
 * page-change callback read them by index. Answering starts when the start cover fades out or a
 * saved record is restored, and both set the start time that submit later turns into elapsed
 * seconds. Back while started saves progress through the view model, and a successful submit opens
 * the test report.
 */
package com.dorlelor.ddup.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.ui.dialog.AccentMessageDialog;
import com.dorlelor.baseapp.ui.dialog.AccentTitleMessageDialog;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.holder.ItemViewHolder;
import com.dorlelor.corelib.preference.IPreferenceClient;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.NumberOptional;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.PaperPage;
import com.dorlelor.ddup.data.bean.PaperReportResponse;
import com.dorlelor.ddup.data.bean.Question;
import com.dorlelor.ddup.data.bean.QuestionClassify;
import com.dorlelor.ddup.data.bean.SubmitResult;
import com.dorlelor.ddup.data.bean.TestPaper;
import com.dorlelor.ddup.databinding.ActivityLessonExerciseBinding;
import com.dorlelor.ddup.presenter.StudyPresenter;
import com.dorlelor.ddup.ui.fragment.AnswerCardFragment;
import com.dorlelor.ddup.ui.holder.AnswerCardHolder;
import com.dorlelor.ddup.ui.holder.ChoiceQuestionHolder;
import com.dorlelor.ddup.ui.holder.ClassifyCoverHolder;
import com.dorlelor.ddup.ui.holder.ExplainQuestionHolder;
import com.dorlelor.ddup.ui.holder.MaterialQuestionHolder;
import com.dorlelor.ddup.viewmodel.ExerciseViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Optional;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@Router.Path(value = "/lessonExercise", args = {"lesson_id"})
public class LessonExerciseActivity extends BaseActivity<ActivityLessonExerciseBinding> {

	// Index equals pager position. The list is final so the adapters keep one reference, and its
	// contents are replaced in place by onTestPagerUpdated.
	public final List<PaperPage> paperPageList  = new ArrayList<>();
	// Rows of the classify list on the start cover, and the source for the unanswered-question
	// check on submit.
	public final List<QuestionClassify> classifies = new ArrayList<>();
	public String lessonId;
	public ExerciseViewModel viewModel;
	// Created once at field initialisation; tvAnswerCard toggles this same instance between shown
	// and dismissed.
	public AnswerCardFragment answerCardFragment = AnswerCardFragment.newInstance(false);
	// Assigned in initView, so the guide checks below only work after initView has run.
	public IPreferenceClient appClient;

	// initView throws if the lesson_id extra is missing, so opening this screen through this
	// method keeps that precondition.
	public static void start(@NonNull Activity activity, @NonNull String lessonId) {
		Intent intent = new Intent(activity, LessonExerciseActivity.class);
		intent.putExtra("lesson_id", lessonId);
		activity.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_lesson_exercise;
	}

	@Override
	public void onStart() {
		super.onStart();
		// startStudy here pairs with stopStudy in onStop, so study time only runs while the screen
		// is visible.
		StudyPresenter.getInstance().startStudy();
	}

	@Override
	public void onStop() {
		StudyPresenter.getInstance().stopStudy();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void initView(ActivityLessonExerciseBinding binding) {
		// Top padding equal to the status bar height keeps the content below the status bar.
		getBinding().clRoot.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
		this.lessonId = optIntent().map(it -> it.getStringExtra("lesson_id"))
				.orElseThrow(() -> new IllegalStateException("unknown lesson id, please call LessonExerciseActivity.start"));
		viewModel = new ViewModelProvider(this).get(ExerciseViewModel.class);
		viewModel.setLessonId(lessonId);
		getBinding().ivBack.setOnClickListener(v -> onBackPressed());
		getBinding().tvStartAnswer.setOnClickListener(v -> {
			// Start does nothing until pages are loaded. The start time set here is what submit
			// subtracts from the current time.
			if (CollectionUtil.isNotEmpty(paperPageList)) {
				viewModel.setStartTime(System.currentTimeMillis());
				getBinding().clStartCover.animate().alpha(0F).setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						getBinding().setIsStarted(true);
						// onPageSelected only shows the cover guide once started, so the first
						// cover page is checked here after the fade ends.
						checkAndShowCoverGuide();
					}
				}).start();
			}
		});
		getBinding().tvAnswerCard.setOnClickListener(v -> {
			// Second tap on the button dismisses the card if its dialog is showing; otherwise it
			// logs an event and shows the card.
			if (answerCardFragment.getDialog() != null && answerCardFragment.getDialog().isShowing()) {
				answerCardFragment.dismissAllowingStateLoss();
			} else {
				MobclickAgent.onEvent(v.getContext(), "exercise_answer_card_btn_click");
				answerCardFragment.show(getSupportFragmentManager(), "answer card");
			}
		});
		getBinding().rvQuestionClassify.setLayoutManager(new LinearLayoutManager(this));
		RecyclerView rvQuestionClassify = getBinding().rvQuestionClassify;
		ItemViewHolder.ItemViewAdapter adapter = new ItemViewHolder.ItemViewAdapter();
		// The row count follows classifies, so changes must be followed by notifyDataSetChanged,
		// as onTestPagerUpdated does.
		adapter.onCounting(classifies::size);
		adapter.onViewHolderCreating(((parent, viewType) ->
				new ItemViewHolder(parent, R.layout.item_help_start_question)
						.onBound(((holder, position) -> {
							QuestionClassify questionClassify = classifies.get(position);
							TextView tvIndex = holder.itemView.findViewById(R.id.tv_index);
							TextView tvScore = holder.itemView.findViewById(R.id.tv_score);
							tvIndex.setText(questionClassify.getName());
							// Sums the classify's question scores, counting a null score as 0.
							float scoreSum = CollectionUtil.reduce(questionClassify.getQuestionItems(),
									0F,
									it -> NumberOptional.of(it.getScore()).orGetFloat(() -> 0F),
									(left, right) -> left + right);
							// Whole sums drop the decimal: 10.0 is shown as "10", while 7.5 stays
							// "7.5".
							tvScore.setText(getString(R.string.student_exercise_question_score, (scoreSum % 1F == 0F) ? String.valueOf((int) scoreSum) : String.valueOf(scoreSum)));
						}))
		));
		rvQuestionClassify.setAdapter(adapter);
		// Keeps one page on each side bound, so neighbouring questions are ready when swiping.
		getBinding().vpPaperPages.setOffscreenPageLimit(1);
		getBinding().vpPaperPages.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
		getBinding().vpPaperPages.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			@NonNull
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
				// viewType is PaperPage.getType() via getItemViewType; any type not matched here
				// gets the holder_unknown layout.
				if (viewType == 2) {
					return new ClassifyCoverHolder(parent);
				} else if (viewType == 11) {
					return new ChoiceQuestionHolder(parent, false, false);
				} else if (viewType == 3) {
					return new AnswerCardHolder(parent);
				} else if (viewType == 12) {
					return new ExplainQuestionHolder(parent, false, false);
				} else if (viewType == 99) {
					return new MaterialQuestionHolder(parent, false, false);
				}
				return new ItemViewHolder(parent, R.layout.holder_unknown);
			}

			@Override
			public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
				PaperPage paperPage = paperPageList.get(position);
				if (holder instanceof ClassifyCoverHolder) {
					((ClassifyCoverHolder) holder).setData(paperPage);
				} else if (holder instanceof ChoiceQuestionHolder) {
					ChoiceQuestionHolder choiceHolder = (ChoiceQuestionHolder) holder;
					choiceHolder.setData(paperPage);
					// After a choice, waits 200 ms and moves one page on. Math.max guards a stale
					// bound position and also NO_POSITION (-1): bound at 4 with adapter position
					// -1 still goes to 5.
					choiceHolder.setChoiceSelectListener(choice -> getBinding().vpPaperPages.postDelayed(() -> {
						getBinding().vpPaperPages.setCurrentItem(Math.max(position, holder.getAdapterPosition()) + 1, true);
					}, 200L));
				} else if (holder instanceof ExplainQuestionHolder) {
					ExplainQuestionHolder noteHolder = (ExplainQuestionHolder) holder;
					noteHolder.setData(paperPage);
				} else if (holder instanceof AnswerCardHolder) {
					AnswerCardHolder answerCardHolder = ((AnswerCardHolder) holder);
					answerCardHolder.setData(paperPage.getPaper());
					answerCardHolder.getBinding().tvSubmit.setOnClickListener(v -> {
						// True if any classify holds a question that supports answering and is not
						// answered; this picks which submit message the dialog shows.
						boolean hasUnAnsweredQuestion = CollectionUtil.find(classifies, it -> CollectionUtil.find(it.getQuestionItems(),
								q -> Question.isSupportAnswer(q) && !Question.isAnswered(q)).isPresent()).isPresent();
						AccentTitleMessageDialog dialog = AccentTitleMessageDialog.show(v.getContext(),
								hasUnAnsweredQuestion ? R.string.student_exercise_submit_message : R.string.student_exercise_submit_confirm_message,
								R.string.student_exercise_submit_confirm_title);
						dialog.withCancel(R.string.basic_cancel, null);
						// Only the confirm button submits; cancel just closes the dialog.
						dialog.withConfirm(R.string.student_exercise_submit_confirm_finish, d -> submit());
					});
					// Setting the LiveData triggers onCurrentQuestionChanged, which moves the
					// pager to that question's page.
					answerCardHolder.setQuestionClickListener(q -> viewModel.getCurrentQuestionData().setValue(q));
				} else if (holder instanceof MaterialQuestionHolder) {
					MaterialQuestionHolder materialQuestionHolder = ((MaterialQuestionHolder) holder);
					materialQuestionHolder.setData(paperPage);
					// Same forward step as for choices, but without the delay.
					materialQuestionHolder.setLastAnsweredListener(() -> getBinding().vpPaperPages.
							setCurrentItem(Math.max(position, holder.getAdapterPosition()) + 1, true));
				}
			}

			@Override
			public int getItemCount() {
				return paperPageList.size();
			}

			@Override
			public int getItemViewType(int position) {
				PaperPage paperPage = paperPageList.get(position);
				return paperPage.getType();
			}
		});
		appClient = CoreKit.preference("sp-xyk-app");
		getBinding().vpPaperPages.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageSelected(int position) {
				PaperPage paperPage = paperPageList.get(position);
				// The answer-card button is hidden on the answer-card page itself, and is only
				// changed once answering has started.
				if (getBinding().getIsStarted()) {
					getBinding().tvAnswerCard.setVisibility(paperPage.getType() == 3 ? View.GONE : View.VISIBLE);
				}
				if (paperPage.getType() == 3) {
					// Rebinding the answer-card page each time it is selected refreshes it with
					// the answers given so far.
					getBinding().vpPaperPages.getAdapter().notifyItemChanged(position);
					getBinding().tvTitle.setVisibility(View.VISIBLE);
					checkAndShowAnswerGuide();
				} else {
					getBinding().tvTitle.setVisibility(View.GONE);
				}
				// Cover and answer-card pages pass null here.
				viewModel.updateAnswerTime(Optional.ofNullable(paperPage.getQuestion()).orElse(null));
				// The choice guide is checked whether or not answering has started; the cover
				// guide only after start.
				if (getBinding().getIsStarted() && paperPage.getType() == 2) {
					checkAndShowCoverGuide();
				} else if (paperPage.getType() == 11) {
					checkAndShowChoiceGuide();
				}
			}
		});
		getBinding().ivCoverIKnown.setOnClickListener(v -> getBinding().setGuideStatus(0));
		getBinding().ivChoiceIKnown.setOnClickListener(v -> getBinding().setGuideStatus(0));
		getBinding().ivAnswerIKnown.setOnClickListener(v -> getBinding().setGuideStatus(0));
		// Observers are registered before the request, so setTestPaper in its callback rebuilds
		// the pages through onTestPagerUpdated.
		viewModel.getTestPaperData().observe(this, this::onTestPagerUpdated);
		viewModel.getCurrentQuestionData().observe(this, this::onCurrentQuestionChanged);
		getBinding().setIsStarted(false);
		getBinding().setGuideStatus(0);
		// If the paper already has an answer, the screen closes and the report opens. Otherwise
		// the paper is loaded and a saved record is offered. A successful response with a null
		// body does nothing.
		viewModel.requestData(lessonId)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(responseBody -> {
					if (BaseResponse.isSuccess(responseBody)) {
						PaperReportResponse paperReport = responseBody.getResponse();
						if (paperReport != null) {
							if (paperReport.getAnswer() != null) {
								finish();
								AManager.openTestReport(this, lessonId);
							} else {
								viewModel.setTestPaper(paperReport.getPaper());
								resumePaper();
							}
						}
					} else {
						BaseResponse.toastMessage(this, responseBody, R.string.student_home_lesson_help_request_error);
					}
				}, throwable -> {
					throwable.printStackTrace();
					ToastUtils.showToast(this, R.string.basic_network_error);
				});
	}

	public final void submit() {
		StatusDialog dialog = StatusDialog.showLoading(this, R.string.student_exercise_submit_loading);
		// Elapsed time is rounded up to whole seconds: 61,200 ms gives 61.2, which is sent as 62.
		viewModel.submit((long) Math.ceil((System.currentTimeMillis() - viewModel.getStartTime()) / 1000.0))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(responseBody -> {
					if (BaseResponse.isSuccess(responseBody)) {
						// On success the loading dialog closes, this screen finishes and the
						// report opens in its place.
						dialog.dismiss();
						SubmitResult submitResult = responseBody.getResponse();
						finish();
						AManager.openTestReport(this, lessonId);
					} else {
						// Failure leaves the user on the paper with the dialog showing the failure
						// text.
						dialog.fail(R.string.student_exercise_submit_fail);
					}
				}, throwable -> {
					throwable.printStackTrace();
					dialog.fail(R.string.student_exercise_submit_fail);
				});
	}

	public final void onCurrentQuestionChanged(Question currentQuestion) {
		// Finds the page whose question has the same id as the current question and moves the
		// pager there without animation.
		CollectionUtil.position(paperPageList, paperPage -> {
			if (Question.isEqualId(currentQuestion, paperPage.getQuestion())) {
				return true;
			}
			return false;
		}).forEach(index -> getBinding().vpPaperPages.setCurrentItem(index));
	}

	public final void onTestPagerUpdated(TestPaper testPaper) {
		// Two classifies with 3 and 2 questions give 2 covers + 5 question pages + 1 answer card =
		// 8 pages. A null paper leaves both lists empty.
		List<PaperPage> paperPages = new LinkedList<>();
		classifies.clear();
		if (testPaper != null) {
			getBinding().tvPaperTitle.setText(testPaper.getName());
			getBinding().tvQuestionCount.setText(getString(R.string.student_exercise_question_count, testPaper.getQuestionCount()));
			// A score of 12.0 becomes "12" by cutting the trailing ".0".
			String score = String.valueOf(NumberOptional.of(testPaper.getScore()).orGetFloat(() -> 0F));
			if (score.endsWith(".0")) {
				score = score.substring(0, score.length() - 2);
			}
			getBinding().tvScoreSum.setText(getString(R.string.student_exercise_question_score, score));
			List<QuestionClassify> titles = testPaper.getTitleItems();
			if (CollectionUtil.isNotEmpty(titles)) {
				for (int i = 0; i < titles.size(); i++) {
					QuestionClassify title = titles.get(i);
					classifies.add(title);
					paperPages.add(PaperPage.newQuestionCoverPage(testPaper, title));
					List<Question> questions = title.getQuestionItems();
					if (CollectionUtil.isNotEmpty(questions)) {
						for (int j = 0; j < questions.size(); j++) {
							Question q = questions.get(j);
							// Question type 1 becomes a single-choice page and type 5 a
							// short-answer page; every other type gets an unknown page, so
							// positions still line up.
							if (q.getQuestionType() == 1) {
								paperPages.add(PaperPage.newSingleChoice(testPaper, q));
							} else if (q.getQuestionType() == 5) {
								paperPages.add(PaperPage.newShortAnswerPage(testPaper, q));
							} else {
								paperPages.add(PaperPage.newUnknownPage());
							}
						}
					}
				}
			}
			paperPages.add(PaperPage.newAnswerCardPage(testPaper));
		}
		// The pages are built in a local list first, then copied into the shared list, and both
		// adapters are notified.
		this.paperPageList.clear();
		this.paperPageList.addAll(paperPages);
		getBinding().vpPaperPages.getAdapter().notifyDataSetChanged();
		getBinding().rvQuestionClassify.getAdapter().notifyDataSetChanged();
	}

	@Override
	public void onBackPressed() {
		// Before answering starts, back behaves normally; after that, a save dialog is shown
		// instead.
		if (getBinding().getIsStarted()) {
			AccentTitleMessageDialog dialog = AccentTitleMessageDialog.show(this,
					R.string.student_exercise_save_message, R.string.student_exercise_save_title);
			dialog.withConfirm(R.string.student_exercise_save_button, d -> {
				MobclickAgent.onEvent(this, "exercise_exit_dialog_confirm");
				// The question to save is chosen as follows. On the last page (the answer card),
				// it is the last page holding a question. Otherwise it is the current page's
				// question, or, if that question is answered or not answerable, the next page
				// holding one. With pages [cover, q1 answered, q2, card] on q1, q2 is saved.
				int currentIndex = getBinding().vpPaperPages.getCurrentItem();
				Question question = null;
				if (paperPageList.size() > 0) {
					if (currentIndex == paperPageList.size() - 1) {
						for (int i = paperPageList.size() - 1; i >= 0; i--) {
							PaperPage paperPage = paperPageList.get(i);
							if (paperPage.getQuestion() != null) {
								question = paperPage.getQuestion();
								break;
							}
						}
					} else {
						PaperPage paperPage = paperPageList.get(currentIndex);
						question = paperPage.getQuestion();
						if (question != null) {
							// A question with a start time but no recorded duration gets the time
							// since it started added before saving.
							if (question.getStartAnswerTime() > 0 && question.getAnswerDuration() == 0) {
								question.setAnswerDuration(question.getAnswerDuration() + System.currentTimeMillis() - question.getStartAnswerTime());
							}
						}
						// A finished or non-answerable question saves the next page that holds a question instead
						if (Question.isAnswered(question) || !Question.isSupportAnswer(question)) {
							PaperPage ppage;
							do {
								currentIndex++;
								if (currentIndex >= paperPageList.size()) {
									// When no later page holds a question, the current question is
									// saved anyway.
									viewModel.save(question);
									finish();
									return;
								}
								ppage = paperPageList.get(currentIndex);
							} while (ppage.getQuestion() == null);
							question = ppage.getQuestion();
						}
					}
				}
				viewModel.save(question);
				finish();
			});
			dialog.withCancel(R.string.basic_cancel, d -> MobclickAgent.onEvent(this, "exercise_exit_dialog_cancel"));
		} else {
			super.onBackPressed();
		}
	}

	public final void resumePaper() {
		// If a saved record exists, a non-cancelable dialog asks whether to restore it; cancelling
		// just starts fresh.
		viewModel.resume().observeOn(AndroidSchedulers.mainThread()).subscribe(paperRecordOptional -> {
			if (paperRecordOptional.isPresent()) {
				AccentMessageDialog dialog = AccentMessageDialog.show(this, R.string.student_exercise_save_restore);
				dialog.withConfirm(R.string.student_exercise_save_restore_confirm, d -> {
					paperRecordOptional.forEach(paperRecord -> {
						getBinding().setIsStarted(true);
						// Backdating keeps the elapsed time continuous: a used time of 120,000 ms
						// sets the start time to now minus 120,000.
						viewModel.setStartTime(System.currentTimeMillis() - paperRecord.getUseTime());
						viewModel.setPaperReport(paperRecord.getReport());
						viewModel.setTestPaper(paperRecord.getReport().getPaper());
						// setTestPaper rebuilds the pages through its observer; the current
						// question is posted so the pager jump runs after that.
						viewModel.getCurrentQuestionData().postValue(paperRecord.getCurrentQuestion());
					});
				});
				dialog.withCancel(R.string.student_exercise_save_restore_cancel, null);
				dialog.setCancelable(false);
			}
		}, Throwable::printStackTrace);
	}

	public final void checkAndShowCoverGuide() {
		// Each guide shows only when the current page has the matching type and its preference
		// flag (default true) is still set. The flag is cleared after showing, so each guide
		// appears once per preference store.
		if (paperPageList.get(getBinding().vpPaperPages.getCurrentItem()).getType() == 2) {
			if (appClient.get("first_question_cover", true)) {
				// Guide status 1 is the cover guide, 2 the choice guide and 3 the answer-card
				// guide; 0 hides them all.
				getBinding().setGuideStatus(1);
				getBinding().flCoverGuide.setAlpha(0F);
				getBinding().flCoverGuide.animate().alpha(1F).start();
				appClient.set("first_question_cover", false);
			}
		}
	}

	// Same pattern as the cover guide, for choice pages, with its own preference flag.
	public final void checkAndShowChoiceGuide() {
		if (paperPageList.get(getBinding().vpPaperPages.getCurrentItem()).getType() == 11) {
			if (appClient.get("first_choice_question", true)) {
				getBinding().setGuideStatus(2);
				getBinding().flChoiceGuide.setAlpha(0F);
				getBinding().flChoiceGuide.animate().alpha(1F).start();
				appClient.set("first_choice_question", false);
			}
		}
	}

	// Same pattern as the cover guide, for the answer-card page, with its own preference flag.
	public final void checkAndShowAnswerGuide() {
		if (paperPageList.get(getBinding().vpPaperPages.getCurrentItem()).getType() == 3) {
			if (appClient.get("first_answer_card", true)) {
				getBinding().setGuideStatus(3);
				getBinding().flAnswerCardGuide.setAlpha(0F);
				getBinding().flAnswerCardGuide.animate().alpha(1F).start();
				appClient.set("first_answer_card", false);
			}
		}
	}
}
