/*
 * Declares the course-side calls: home page data, lesson lists, categories and search, lesson
 * detail, test papers with submission and report, teacher info, video playback position and study
 * plans. Each returns an RxJava Single carrying one BaseResponse, and paged results come wrapped
 * in Page. Where a paging argument is taken at all, pageNum is the only one.
 * getUserPlanListBySubject returns a Page but takes no page number.
 */
package com.dorlelor.ddup.model.net;

import androidx.annotation.IntRange;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.ddup.data.bean.AdBanner;
import com.dorlelor.ddup.data.bean.Category;
import com.dorlelor.ddup.data.bean.HomeResponse;
import com.dorlelor.ddup.data.bean.HotSearch;
import com.dorlelor.ddup.data.bean.Lesson;
import com.dorlelor.ddup.data.bean.LessonDetailResult;
import com.dorlelor.ddup.data.bean.PaperReportResponse;
import com.dorlelor.ddup.data.bean.StudyPlan;
import com.dorlelor.ddup.data.bean.SubmitAnswerItem;
import com.dorlelor.ddup.data.bean.SubmitResult;
import com.dorlelor.ddup.data.bean.TeacherInfo;
import com.dorlelor.ddup.data.bean.TestPaper;
import com.dorlelor.ddup.data.bean.VideoLog;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * getLessons is overloaded. The int form carries an IntRange of 1 to 2 (featured or recommended),
 * which lint checks statically but nothing enforces at runtime. The String form selects lessons by
 * subject id and grade level instead. submitPaper takes the time spent as a long together with a
 * list of SubmitAnswerItem. saveVideoLog stores the playback position as whole seconds in an int,
 * against the same lessonId that getVideoLog reads. getTeacherDetail and getTeacherAllLessons are
 * keyed by a course id, not a teacher id.
 */
public interface LessonModel {
    /**
     * 获取首页数据
     * @return
     */
    Single<BaseResponse<HomeResponse>> getHomePageData();

    /**
     * 获取首页综合课程数据
     * @param type 1-精选课程 2-推荐课程
     * @return
     */
    Single<BaseResponse<List<Lesson>>> getLessons(@IntRange(from = 1, to = 2) int type);

    /**
     * 获取某一个科目某一个年级的全部课程
     * @param subjectId 科目id
     * @param gradeLevel 年级
     * @return
     */
    Single<BaseResponse<List<Lesson>>> getLessons(String subjectId, String gradeLevel);

    /**
     * 获取课程分类列表
     * @param pageNum
     * @return
     */
    Single<BaseResponse<Page<Category>>> getCategories(String categoryId, int pageNum);

    /**
     * 搜索
     * @param keyword
     * @return
     */
    Single<BaseResponse<Page<Lesson>>> search(String keyword, int pageNum);

    /**
     * 获取热搜
     */
    Single<BaseResponse<List<HotSearch>>> getHotSearch();

    /**
     * 获取课程详情
     */
    Single<BaseResponse<LessonDetailResult>> getLessonDetail(String lessonId);
    /**
     * 获取试卷详情
     */
    Single<BaseResponse<TestPaper>> getTestPaper(String paperId);

    /**
     * 提交试卷
     */
    Single<BaseResponse<SubmitResult>> submitPaper(String paperId, long costTime,List<SubmitAnswerItem> points);

    /**
     * 获取试卷报告
     */
    Single<BaseResponse<PaperReportResponse>> getPaperReport(String paperId);

    /**
     * 获取课程广告位
     * @return
     */
    Single<BaseResponse<List<AdBanner>>> getAdBanner();
    /**
     * 获取老师详情
     * @return
     */
    Single<BaseResponse<TeacherInfo>> getTeacherDetail(String courseId);
    /**
     * 获取老师所有课程列表
     * @return
     */
    Single<BaseResponse<List<Lesson>>> getTeacherAllLessons(String courseId);
    /**
     * 获取其他课程列表
     * @return
     */
    Single<BaseResponse<List<Lesson>>> getOtherLessons(String subjectId);
    /**
     * 获取记忆后的播放时间
     * @return
     */
    Single<BaseResponse<VideoLog>> getVideoLog(String lessonId);
    /**
     * 保存播放时间
     */
    Single<BaseResponse<String>> saveVideoLog(String lessonId, int second);
    /**
     * 加入计划
     * @return
     */
    Single<BaseResponse<String>> addUserPlan(String subjectId);
    /**
     * 删除计划
     * @return
     */
    Single<BaseResponse<String>> removeUserPlan(String planId);
    /**
     * 获取计划列表
     * @return
     */
    Single<BaseResponse<Page<StudyPlan>>> getUserPlanList(int pageNum);
    /**
     * 获取某个科目的计划列表
     * @return
     */
    Single<BaseResponse<Page<StudyPlan>>> getUserPlanListBySubject(String subjectId);
}
