/*
 * Builds requests for school data, questions, answers, photos and vlogs, and sends them through
 * SchoolService. Each method makes a JSON object with BaseNetModel.createJson and an action name,
 * adds its fields, wraps it as the body and calls the matching service method.
 * subscribeOn(Schedulers.io()) moves that call onto RxJava's IO scheduler, so the caller's thread
 * never makes the request. Several methods read the current user's id from the UserPresenter
 * singleton at call time. getConfig is the only method with state: it merges the server's
 * dictionary lists with area data from an asset file into a SchoolConfig, and it keeps a
 * successful result for later calls.
 */
package com.dorlelor.ddup.model.net.impl;

import com.blankj.utilcode.util.ResourceUtils;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.Page;
import com.dorlelor.baseapp.model.BaseNetModel;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.JsonBuilder;
import com.dorlelor.corelib.util.JsonVisitor;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.ddup.data.bean.QuestionTopic;
import com.dorlelor.ddup.data.bean.School;
import com.dorlelor.ddup.data.bean.SchoolConfig;
import com.dorlelor.ddup.data.bean.SchoolDetail;
import com.dorlelor.ddup.data.bean.StaticConfig;
import com.dorlelor.ddup.model.net.SchoolModel;
import com.dorlelor.ddup.model.net.service.SchoolService;
import com.dorlelor.ddup.presenter.UserPresenter;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetSchoolModel extends BaseNetModel<SchoolService> implements SchoolModel {
    //缓存一下SchoolConfig，以免重复请求
    private BaseResponse<SchoolConfig> configCache = null;

    public NetSchoolModel() {
        // Hands the server URL from AppConfig and the SchoolService interface type to the base
        // class; getService() in each method below returns the service typed by that interface.
        super(AppConfig.getServerUrl(), SchoolService.class);
    }

    @Override
    public Single<BaseResponse<List<School>>> getSchoolByName(String name) {
        SchoolService service = getService();
        JsonBuilder.ObjectBuilder json = BaseNetModel.createJson("getSchoolByName");
        json.with("name", name);

        // Nothing is sent until the Single is subscribed; callers still choose their own observeOn
        // thread for the result.
        return service.getSchoolByName(BaseNetModel.wrapBody(json)).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<QuestionTopic.Answer>>> getSchoolAnswerList(String id, int pageIndex, int pageSize) {
        SchoolService service = getService();
        JsonBuilder.ObjectBuilder json = BaseNetModel.createJson("schoolAnswerList");
        json.with("id", id);
        // The user id is read at request time, so a list fetched before and after a login change
        // can differ.
        json.with("userId", UserPresenter.getInstance().getUserId());
        // Paging values are passed through unchecked; this method does not decide whether counting
        // starts at 0 or 1.
        json.with("pageIndex", pageIndex);
        json.with("pageSize", pageSize);

        return service.getSchoolAnswerList(BaseNetModel.wrapBody(json)).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<SchoolDetail>> getSchoolDetail(String id) {
        SchoolService service = getService();
        JsonBuilder.ObjectBuilder json = BaseNetModel.createJson("schoolDetail");
        json.with("id", id);

        return service.getSchoolDetail(BaseNetModel.wrapBody(json)).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<School>>> getSchoolList(String type, String batch, String area, String hierarchy, int pageIndex, int pageSize) {
        SchoolService service = getService();
        JsonBuilder.ObjectBuilder json = BaseNetModel.createJson("schoolList");
        // All four filters are added as given; the JSON keys, not their order (area is added
        // before batch), carry the meaning.
        json.with("type", type);
        json.with("area", area);
        json.with("batch", batch);
        json.with("hierarchy", hierarchy);
        json.with("pageIndex", pageIndex);
        json.with("pageSize", pageSize);

        return service.getSchoolList(BaseNetModel.wrapBody(json)).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<School.Photo>>> getSchoolPhotoList(String id, int pageIndex, int pageSize) {
        SchoolService service = getService();
        // The action name says picture while the method and result type say Photo; the request
        // uses the action name.
        JsonBuilder.ObjectBuilder json = BaseNetModel.createJson("schoolPictureList");
        json.with("id", id);
        json.with("pageIndex", pageIndex);
        json.with("pageSize", pageSize);

        return service.getSchoolPhotoList(BaseNetModel.wrapBody(json)).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<QuestionTopic>>> getSchoolQuestionList(String id, int pageIndex, int pageSize) {
        SchoolService service = getService();
        JsonBuilder.ObjectBuilder json = BaseNetModel.createJson("schoolQuestionList");
        json.with("id", id);
        json.with("pageIndex", pageIndex);
        json.with("pageSize", pageSize);

        return service.getSchoolQuestionList(BaseNetModel.wrapBody(json)).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<School.VLog>> getSchoolVLogDetail(String id) {
        SchoolService service = getService();
        JsonBuilder.ObjectBuilder json = BaseNetModel.createJson("schoolVlogDetail");
        // The vlog detail request carries the user id, while the vlog list request sends only the
        // school id and paging.
        json.with("userId", UserPresenter.getInstance().getUserId());
        json.with("id", id);

        return service.getSchoolVLogDetail(BaseNetModel.wrapBody(json)).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Page<School.VLog>>> getSchoolVLogList(String id, int pageIndex, int pageSize) {
        SchoolService service = getService();
        JsonBuilder.ObjectBuilder json = BaseNetModel.createJson("schoolVlogList");
        json.with("id", id);
        json.with("pageIndex", pageIndex);
        json.with("pageSize", pageSize);

        return service.getSchoolVLogList(BaseNetModel.wrapBody(json)).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Object>> updateVLogShareNum(String id) {
        SchoolService service = getService();
        // The result type is Object, so only the code and message of the response are of use to
        // callers.
        JsonBuilder.ObjectBuilder json = BaseNetModel.createJson("updateVlogShareNum");
        json.with("id", id);

        return service.updateVLogShareNum(BaseNetModel.wrapBody(json)).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Object>> submitSchoolQuestion(String questionText, String schoolId) {
        SchoolService service = getService();
        JsonBuilder.ObjectBuilder json = BaseNetModel.createJson("addSchoolQuestion");
        json.with("questionText", questionText);
        json.with("schoolId", schoolId);
        // The question is filed under the current user and the given school id.
        json.with("userId", UserPresenter.getInstance().getUserId());

        return service.submitSchoolQuestion(BaseNetModel.wrapBody(json)).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Object>> submitSchoolAnswer(String answerText, String questionId, String schoolId) {
        SchoolService service = getService();
        JsonBuilder.ObjectBuilder json = BaseNetModel.createJson("submitSchoolAnswer");
        json.with("answerText", answerText);
        json.with("userId", UserPresenter.getInstance().getUserId());
        json.with("questionId", questionId);
        json.with("schoolId", schoolId);

        return service.submitSchoolAnswer(BaseNetModel.wrapBody(json)).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<QuestionTopic>> getQuestionDetail(String id) {
        SchoolService service = getService();
        JsonBuilder.ObjectBuilder json = BaseNetModel.createJson("schoolQuestionDetail");
        json.with("id", id);

        return service.getQuestionDetail(BaseNetModel.wrapBody(json)).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<Object>> deleteQuestionAnswer(String id) {
        SchoolService service = getService();
        JsonBuilder.ObjectBuilder json = BaseNetModel.createJson("deleteSchoolAnswer");
        json.with("id", id);
        // The user id goes with the answer id, so the server can tie the delete to the current
        // user.
        json.with("userId", UserPresenter.getInstance().getUserId());

        return service.deleteQuestionAnswer(BaseNetModel.wrapBody(json)).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<BaseResponse<QuestionTopic.Answer>> getAnswerById(String id) {
        SchoolService service = getService();
        JsonBuilder.ObjectBuilder json = BaseNetModel.createJson("/api/app/school/schoolAnswerDetail");
        json.with("id", id);
        // Like deleteQuestionAnswer, this sends the answer id together with the current user's id.
        json.with("userId", UserPresenter.getInstance().getUserId());

        return service.getAnswerById(BaseNetModel.wrapBody(json)).subscribeOn(Schedulers.io());

    }

    @Override
    public Single<BaseResponse<SchoolConfig>> getConfig() {
        // A cached response comes back through Single.just with no request and no IO scheduling,
        // so it emits on the subscriber's own thread. Otherwise the dictionary request runs and is
        // mapped below. After a response with code 1 has been stored, every later call takes the
        // cached branch.
        return this.configCache!=null?Single.just(this.configCache):
                getService().getConfig(BaseNetModel.wrapBody(BaseNetModel.createJson("getDictionaries")))
                    .map(response->{
                       // Builds a new SchoolConfig on each fetch; inside map, it runs after the
                       // server response arrives.
                       SchoolConfig config = new SchoolConfig();
                       //解析从assets中加载配置区域数据
                       String areaJson = ResourceUtils.readAssets2String("data/AreaData.json");
                       Map<String,StaticConfig.ConfigItem> areaMap = new HashMap<>();
                       // Each province key and value becomes a ConfigItem with order 0, so all
                       // provinces have the same order.
                       JsonVisitor.from(areaJson).get("province").forEach((k,v)->areaMap.put(k,new StaticConfig.ConfigItem(k,v,0)));
                       Map<String,String> cityMap = new HashMap<>();
                       JsonVisitor cityVisitor = JsonVisitor.from(areaJson).get("city");
                       // The "city" object has a second level: each inner object's pairs are
                       // copied into one flat map and the outer keys are dropped. For example,
                       // {"p1":{"c1":"A"},"p2":{"c2":"B"}} gives {c1:A, c2:B}; if an inner key
                       // repeats, the one copied last wins.
                       cityVisitor.forEach((k,v)->cityVisitor.get(k).forEach(cityMap::put));

                       Map<String,StaticConfig.ConfigItem> batchMap = new HashMap<>();
                       Map<String,StaticConfig.ConfigItem> typeMap = new HashMap<>();
                       Map<String,StaticConfig.ConfigItem> hierarchyMap = new HashMap<>();
                       // When the response has no data, the loop does nothing; the three maps stay
                       // empty but the config is still built and returned with the server's code.
                       CollectionUtil.forEach(response.optResponse().orElse(Collections.emptyList()),item->{
                           //给所有条目编号
                           for(int i=0;i<CollectionUtil.size(item.getParamList());i++) item.getParamList().get(i).setOrder(i);
                           // Each item's parameters get their list index as their order before
                           // they are sorted by type. Only the types "batch", "hierarchy" and
                           // "type" fill a map, and other types are ignored. Entries are keyed by
                           // name, so a repeated name overwrites the earlier entry, and the later
                           // entry keeps its own index.
                           Matcher.matchFor(item.getType())
                                   .valueOf("batch",it-> CollectionUtil.forEach(item.getParamList(), i->batchMap.put(i.getName(),i)))
                                   .valueOf("hierarchy",it->CollectionUtil.forEach(item.getParamList(), i->hierarchyMap.put(i.getName(),i)))
                                   .valueOf("type",it->CollectionUtil.forEach(item.getParamList(), i->typeMap.put(i.getName(),i)));
                       });
                       // Each setter gets a map built in this call, so a cached config never
                       // shares maps with a later fetch.
                       config.setBatchMap(batchMap);
                       config.setHierarchyMap(hierarchyMap);
                       config.setTypeMap(typeMap);
                       config.setAreaMap(areaMap);
                       config.setCityMap(cityMap);
                       // The result keeps the server's code and message.
                       return new BaseResponse<>(response.getCode(),response.getMessage(),config);
                    }).subscribeOn(Schedulers.io())
                    .doOnSuccess(it->{ if(it.getCode()==1) this.configCache = it; });
    }
}
