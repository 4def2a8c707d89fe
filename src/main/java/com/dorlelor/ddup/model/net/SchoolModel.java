package com.dorlelor.ddup.model.net;

import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.ddup.data.bean.QuestionTopic;
import com.dorlelor.ddup.data.bean.School;
import com.dorlelor.ddup.data.bean.SchoolConfig;
import com.dorlelor.ddup.data.bean.SchoolDetail;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * School lookup, Q&A, photo and vlog calls. getSchoolByName matches by prefix. The term may be a
 * school's Chinese name, Chinese short form, English name or English short form. In
 * submitSchoolAnswer, targetId may be a question id or an answer id, so an answer can itself be
 * answered. getSchoolList takes sort as a free String. Its four leading String parameters,
 * province, city, schoolName and sort, are positional, so a swapped call still compiles. Each call
 * returns a Single with one response or an error.
 */
public interface SchoolModel {
    /**
     * 获取配置信息
     * @return
     */
    Single<BaseResponse<SchoolConfig>> getConfig();

    /**
     * 查询学校前缀
     * @param -查询字符串，可以是学校的中文名，中文简写，英文名，英文简写
     * @return
     */
    Single<BaseResponse<List<School>>> getSchoolByName(String term);

    /**
     * 获取学校详情信息
     * @param schoolId:学校ID
     * @return SchoolDetail型对象
     */
    Single<BaseResponse<SchoolDetail>> getSchoolDetail(String schoolId);


    /**
     * 查询学校列表
     * @param province
     * @param city
     * @param schoolName
     * @param pageNum
     * @param pageSize
     * @return
     */
    Single<BaseResponse<Page<School>>> getSchoolList(String province, String city,String schoolName, String sort, int pageNum, int pageSize);

    /**
     * 回答schoolLog的问题，再回答回答
     * @param schoolId
     * @param targetId:问题id或答案id
     * @param content
     * @return
     */
    Single<BaseResponse<Object>> submitSchoolAnswer(String schoolId, String targetId, String content);
    /**
     * 提交学校的问题
     * @param schoolId
     * @param content
     * @return
     */
    Single<BaseResponse<Object>> submitSchoolQuestion(String schoolId, String content);
    /**
     * 通过id获取对应的学校提问
     * @param schoolId
     * @param pageNum
     * @param pageSize
     * @return
     */
    Single<BaseResponse<Page<QuestionTopic>>> getSchoolQuestionList(String schoolId, int pageNum, int pageSize);
    /**
     * 通过id获取问题的回答列表
     * @param questionId
     * @param pageNum
     * @param pageSize
     * @return
     */
    Single<BaseResponse<Page<QuestionTopic.Answer>>> getSchoolAnswerList(String questionId, int pageNum, int pageSize);

    /**
     * 通过id获取回答
     * @param answerId
     * @return
     */
    Single<BaseResponse<QuestionTopic.Answer>> getAnswerById(String answerId);

    /**
     * 通过id获取问题详情
     * @param questionId
     * @return
     */
    Single<BaseResponse<QuestionTopic>> getQuestionDetail(String questionId);

    //删除回答
    Single<BaseResponse<Object>> deleteQuestionAnswer(String answerId);

    /**
     * 获取学校相册列表
     * @param schoolId
     * @param pageNum
     * @param pageSize
     * @return
     */
    Single<BaseResponse<Page<School.Photo>>> getSchoolPhotoList(String schoolId, int pageNum, int pageSize);

    /**
     * 获取vLog列表
     * @param schoolId
     * @param pageNum
     * @param pageSize
     * @return
     */
    Single<BaseResponse<Page<School.VLog>>> getSchoolVLogList(String schoolId, int pageNum, int pageSize);

    /**
     * 获取vLog详情
     * @param vlogId
     * @return
     */
    Single<BaseResponse<School.VLog>> getSchoolVLogDetail(String vlogId);



    //分享数
    Single<BaseResponse<Object>> updateVLogShareNum(String vLogId);
}
