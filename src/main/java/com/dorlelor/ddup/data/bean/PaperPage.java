/*
 * Describes one page in a paper-taking flow: a type code, references to the paper, section or
 * question it shows, and the user's answer. The static factories set the type and only the
 * references that kind of page uses, leaving the rest null. The type codes are grouped into an
 * IntDef so annotated int parameters can be checked.
 */
package com.dorlelor.ddup.data.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class PaperPage {

    /**
     * Because 0 is also the int default, a new PaperPage reports UNKNOWN_PAGE until setType is
     * called.
     */
    public static final int UNKNOWN_PAGE = 0;

    public static final int PAPER_COVER = 1;
    public static final int QUESTION_COVER  = 2;
    public static final int ANSWER_CARD = 3 ;

    /**
     * The question-page codes start at 11 and sit apart from the layout pages 1 to 3, so they
     * cannot clash.
     */
    public static final int SINGLE_CHOICE_QUESTION = 11;

    public static final int SHORT_ANSWER_QUESTION = 12 ;

    public static final int MATERIAL_QUESTION = 99 ;

    /**
     * With SOURCE retention, the check exists only at build time; nothing checks the value at
     * runtime, and setType still accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            UNKNOWN_PAGE,
            PAPER_COVER ,
            QUESTION_COVER ,
            SINGLE_CHOICE_QUESTION ,
            ANSWER_CARD ,
            SHORT_ANSWER_QUESTION ,
            MATERIAL_QUESTION
    })
    public @interface Type { }


    /**
     * Marked transient, so with Gson's default settings this field and the other transient fields
     * are not written, and only answerItem and type are stored.
     */
    private transient TestPaper paper ;

    private transient QuestionClassify classify ;

    private transient Question question ;

    // store the user answer
    private SubmitAnswerItem answerItem ;

    /**
     * Holds one of the constants above; no annotation ties it to the Type set.
     */
    private int type ;

    private transient List<PaperPage> pageList ;


    public SubmitAnswerItem getAnswerItem() {
        return answerItem;
    }

    public void setAnswerItem(SubmitAnswerItem answerItem) {
        this.answerItem = answerItem;
    }

    public TestPaper getPaper() {
        return paper;
    }

    public void setPaper(TestPaper paper) {
        this.paper = paper;
    }

    public QuestionClassify getClassify() {
        return classify;
    }

    public void setClassify(QuestionClassify classify) {
        this.classify = classify;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<PaperPage> getPageList() {
        return pageList;
    }

    public void setPageList(List<PaperPage> pageList) {
        this.pageList = pageList;
    }

    /**
     * The result has no classify or question set, so readers of a cover page must use only
     * getPaper().
     */
    public static PaperPage newPaperCoverPage(TestPaper paper) {
        PaperPage pagePaperCover = new PaperPage();
        pagePaperCover.setType(PAPER_COVER);
        pagePaperCover.setPaper(paper);
        return pagePaperCover;
    }

    /**
     * Only the section-cover page carries a classify; all the other factories leave it null.
     */
    public static PaperPage newQuestionCoverPage(TestPaper paper , QuestionClassify classify) {
        PaperPage pageQuestionCover = new PaperPage();
        pageQuestionCover.setType(QUESTION_COVER);
        pageQuestionCover.setPaper(paper);
        pageQuestionCover.setClassify(classify);
        return pageQuestionCover;
    }

    /**
     * The factories set the type before the references, but the order does not matter, since the
     * setters are independent.
     */
    public static PaperPage newSingleChoice(TestPaper paper ,  Question question) {
        PaperPage pagePaperCover = new PaperPage();
        pagePaperCover.setType(SINGLE_CHOICE_QUESTION);
        pagePaperCover.setPaper(paper);
        pagePaperCover.setQuestion(question);
        return pagePaperCover;
    }

    /**
     * An unknown page has every reference null, so any getter besides getType returns null.
     */
    public static PaperPage newUnknownPage(){
        PaperPage page = new PaperPage();
        page.setType(UNKNOWN_PAGE);
        return page;
    }

    /**
     * Like the cover page, the answer card holds only the paper.
     */
    public static PaperPage newAnswerCardPage(TestPaper paper){
        PaperPage page = new PaperPage();
        page.setType(ANSWER_CARD);
        page.setPaper(paper);
        return page;
    }

    public static PaperPage newShortAnswerPage(TestPaper paper ,
                                               Question question){
        PaperPage page = new PaperPage();
        page.setType(SHORT_ANSWER_QUESTION);
        page.setPaper(paper);
        page.setQuestion(question);
        return page;
    }

    /**
     * Built the same way as the short-answer page; only the type code tells them apart.
     */
    public static PaperPage newMaterialPage(TestPaper paper , Question question) {
        PaperPage page = new PaperPage();
        page.setType(MATERIAL_QUESTION);
        page.setPaper(paper);
        page.setQuestion(question);
        return page;
    }
}
