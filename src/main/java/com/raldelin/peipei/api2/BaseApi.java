/*
 * Shared base for the app's HTTP API classes. It builds request parameter maps, wraps requests and
 * picture uploads in RxJava Observables, and parses JSON responses into BaseBean wrappers. The
 * request helpers subscribe on the IO scheduler and move parsing onto the computation scheduler.
 * The work is handed to small Func1 and OnSubscribe classes, each built with a reference back to
 * this instance. Parsing first checks the success field, so failed responses are typed as
 * BaseBean<String>, and generic types are built through Gson's $Gson$Types. The injected
 * BaseService client is set in the constructor, before any request method can run.
 */
package com.raldelin.peipei.api2;

import com.google.gson.internal.$Gson$Types;
import com.raldelin.peipei.BaseApplication;
import com.raldelin.peipei.api.base.BaseService;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.BasePaginationBean;
import com.raldelin.peipei.beans.BasePreId;
import com.raldelin.peipei.beans.UploadBean;
import com.raldelin.peipei.di.ServiceInjectorImpl;
import com.raldelin.peipei.http.FileUploader;
import com.raldelin.peipei.http.HttpMethod;
import com.raldelin.peipei.util.DimenUtil;
import com.raldelin.peipei.util.GsonUtils;
import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.UserSession;
import com.raldelin.peipei.util.prefs.PrefsHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class BaseApi {
    /**
     * Filled by dependency injection in the constructor. It is package-private so that
     * BaseApiMembersInjector, in the same package, can assign it directly.
     */
    @Inject
    BaseService apiClient;

    public BaseApi() {
        // This also runs for every subclass through the implicit super() call, so each API object
        // has its client as soon as it is constructed.
        ServiceInjectorImpl.create().inject(this);
    }

    /**
     * 返回经过解析的Bean
     */
    protected <T> BaseBean<T> parseBean(String json, Type type) {
        // Uses an ISO-style UTC pattern with a literal T and Z, unlike the space-separated
        // patterns of the other parsers. No success check happens here, so the Type passed in
        // alone decides the shape. The casts are unchecked, so a mismatched Type only shows up
        // where the data is later used.
        T result = (T) GsonUtils.fromJson(json, type, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        return (BaseBean<T>) result;
    }

    protected <T> BaseBean<T> parseBeanWithFormat(String json, Type type, String format) {
        // An empty format falls back to second precision for callers that pass none.
        if (StringUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        T result = (T) GsonUtils.fromJson(json, type, format);
        return (BaseBean<T>) result;
    }

    public Type parameterizedType(Class clsOwner, Class clsType) {
        // Builds a ParameterizedType with no owner type. For example, (BaseBean.class,
        // UploadBean.class) stands for BaseBean<UploadBean>, which Gson needs to keep the generic
        // argument at runtime.
        return $Gson$Types.newParameterizedTypeWithOwner(null, clsOwner, clsType);
    }

    /**
     * This Type overload lets calls nest: parameterizedType(BaseBean.class,
     * parameterizedType(List.class, cls)) gives BaseBean<List<T>>.
     */
    public Type parameterizedType(Class clsOwner, Type type) {
        return $Gson$Types.newParameterizedTypeWithOwner(null, clsOwner, type);
    }

    /**
     * 解析分页数据
     * 支持时间格式解析：yyyy-MM-dd HH:mm:ss
     */
    protected <T> BaseBean<BasePaginationBean<List<T>>> parsePagination(String json, Class<T>
            cls, String format) {
        // Empty input returns null without any parsing, so callers must handle a null bean.
        if (StringUtils.isEmpty(json)) {
            return null;
        }

        Type type;
        // Trace: success "1" builds BaseBean<BasePaginationBean<List<T>>>. Any other value builds
        // BaseBean<String>, so the body of a failed response is never mapped onto T.
        if (isSuccess(json)) {
            type = parameterizedType(BaseBean.class, parameterizedType(BasePaginationBean.class,
                    parameterizedType(List.class, cls)));
        } else {
            type = parameterizedType(BaseBean.class, String.class);
        }
        return parseBeanWithFormat(json, type, format);
    }

    /**
     * 返回经过解析的Bean（数据）
     */
    public <T> BaseBean<T> parseBean(String json, Class<T> cls) {
        // Fixes the date pattern to second precision; the success check happens in
        // parseBeanOrNull.
        return parseBeanOrNull(json, cls, "yyyy-MM-dd HH:mm:ss");
    }


    protected <T> BaseBean<T> parseBeanOrNull(String json, Class<T> cls, String format) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }

        Type type;
        // For {"success":"1",...} the data is parsed as cls. For "0", or when isSuccess returns
        // false on malformed JSON, the data is parsed as a String.
        if (isSuccess(json)) {
            type = parameterizedType(BaseBean.class, cls);
        } else {
            type = parameterizedType(BaseBean.class, String.class);
        }

        return parseBeanWithFormat(json, type, format);
    }

    public BaseService getApiClient() {
        return apiClient;
    }

    protected <T> Observable<BaseBean<BasePaginationBean<List<T>>>> postPagination(String urlString, Map
            <String, String> params, Class<T> cls) {
        return requestPagination(HttpMethod.POST, urlString, params, cls);
    }

    /**
     * 同步HTTP请求，获取分页数据
     */
    protected <T> Observable<BaseBean<BasePaginationBean<List<T>>>> requestPagination
    (HttpMethod method, final String urlString, final Map<String, String> params, final
    Class<T> cls) {
        // The request source runs on the IO scheduler and MinuteBeanParser runs on the computation
        // scheduler, so subscribers receive the parsed page there, not on the calling thread.
        return Observable.create(new HttpRequestOnSubscribe(this, params, method, urlString))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new MinuteBeanParser(this, cls));
    }

    protected <T> Observable<BaseBean<T>> postDirect(String urlString, Map<String, String>
            params, Class<T> cls) {
        return requestDirect(HttpMethod.POST, urlString, params, cls);
    }

    protected <T> Observable<BaseBean<T>> post(String urlString, Map<String, String> params, Class<T> cls) {
        // post and postDirect behave the same; both end in requestDirect with POST.
        return postDirect(urlString, params, cls);
    }

    /**
     * 同步HTTP请求，获取数据
     *
     * @param method    HTTP请求类型
     * @param urlString 请求地址
     * @param params    请求参数
     * @param cls       返回数据
     * @return 返回Observable
     */
    protected <T> Observable<BaseBean<T>> requestDirect(HttpMethod method, final String
            urlString, final Map<String, String> params, final Class<T> cls) {
        // Same threading as requestPagination; SimpleBeanParser turns the response into
        // BaseBean<T>.
        return Observable.create(new HttpRequestOnSubscribeDirect(this, params, method,
                urlString)).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new SimpleBeanParser(this, cls));
    }

    /**
     * 上传文件
     *
     * @param filePath 文件路径
     */
    protected Observable<BaseBean<UploadBean>> uploadFile(String filePath) {
        // The steps run in order: the existence check on computation, compression and upload on
        // IO, then parsing back on computation. A missing file is dropped by the filter, so the
        // Observable completes without emitting anything.
        return Observable.just(filePath)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .filter(new FileExistsFilter(this))
                .observeOn(Schedulers.io())
                .map(new FileMd5Mapper(this))
                .map(new UrlFetcher(this))
                .observeOn(Schedulers.computation())
                .map(new UploadResultParser(this));
    }

    /**
     * 通过HTTP上传图片
     *
     * @param urlString 请求地址
     * @param fieldName 图片参数名
     * @param pictures  本地图片
     * @param params    参数
     */
    protected <T> Observable<BaseBean<T>> uploadPictures(final String urlString, final
    String fieldName, List<String> pictures, final Map<String, String> params, final Class<T>
            cls) {
        // toList waits for every picture before a single upload request is made. Trace: if p1 and
        // p2 survive the filter and the conversion steps, PathJoiner gives "p1,p2" and
        // PictureUploader posts that under fieldName. If no file exists, toList still emits an
        // empty list, the joined string is empty, and the post goes out without that field.
        return Observable.from(pictures)
                .subscribeOn(Schedulers.io())
                .filter(new FileExistenceChecker(this))
                .observeOn(Schedulers.io())
                .map(new FileContentMapper(this))
                .flatMap(new LoadFilePathObservable(this))
                .toList()
                .observeOn(Schedulers.computation())
                .map(new UploadBeanListParser(this))
                .map(new PathJoiner(this))
                .observeOn(Schedulers.io())
                .map(new PictureUploader(this, params, fieldName, urlString))
                .observeOn(Schedulers.computation())
                .map(new JsonBeanParser(this, cls));
    }


    /**
     * 通过HTTP上传图片
     *
     * @param pictures  本地图片
     * @param parameter 参数
     */
    protected <T> Observable<BaseBean<T>> uploadPictures(final String fileName, final
    List<String> pictures, final Map<String, String> parameter, final Class<T> cls) {

        // Fixes the picture field key to "pictures".
        return uploadPicturesWithName(fileName, "pictures", pictures, parameter, cls);
    }

    /**
     * 通过HTTP上传图片
     *
     * @param pictures   本地图片
     * @param parameters 参数
     */
    protected <T> Observable<BaseBean<T>> uploadPicturesWithName(final String fileName, final
    String pictureKey, final List<String> pictures, final Map<String, String> parameters,
                                                                 final Class<T> cls) {

        // A single buffer is created per call and handed to both PathListOnSubscribe and
        // PictureUploadMapper, so those two stages share its contents. Creating it here gives each
        // call its own buffer.
        final StringBuffer buffer = new StringBuffer();
        return Observable.create(new PathListOnSubscribe(this, buffer, pictures))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .flatMap(new ListObservableFactory(this))
                .filter(new FileExistenceProbe(this))
                .observeOn(Schedulers.io())
                .map(new FileDigestMapper(this))
                .map(new ResolvePathMapper(this))
                .toList()
                .observeOn(Schedulers.computation())
                .map(new UploadBeanListConverter(this))
                .map(new UploadPathJoiner(this))
                .observeOn(Schedulers.io())
                .map(new PictureUploadMapper(this, parameters, pictureKey, buffer, fileName))
                .observeOn(Schedulers.computation())
                .map(new DateTimeBeanParser(this, cls));
    }


    /**
     * 通过HTTP上传图片
     *
     * @param params   参数
     */
    protected <T> Observable<BaseBean<T>> uploadPictures(final String url, final Map<String, String> params, final Class<T> cls) {
        // Fixes the picture key to "pictures".
        return uploadPicturesWithName(url, "pictures", params, cls);
    }

    /**
     * 通过HTTP上传图片
     *
     * @param params 参数
     */
    protected <T> Observable<BaseBean<T>> uploadPicturesWithName(final String url, final String pictureKey, final Map<String, String> params, final Class<T> cls) {
        // The source and the request mapper both run on IO; only the parsing in DateTimeBeanMapper
        // moves to computation.
        return Observable.create(new StringOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new IdParamRequestMapper(this, params, url))
                .observeOn(Schedulers.computation())
                .map(new DateTimeBeanMapper(this, cls));
    }


    /**
     * This call blocks: apiClient.post returns the response text directly, so the work runs on the
     * caller's thread. The preId is returned only for a non-empty response that parses into a
     * successful bean; every other case gives null.
     */
    String fetchSubmitPreId() {
        Map<String, String> params = newParams();
        // This direct call adds the common parameters itself before posting.
        addCommonParams(params);
        String content = getApiClient().post("http://api.appservice.example/util/getSubmitPreId", params);

        if (StringUtils.isNotEmpty(content)) {
            BaseBean<BasePreId> bean = parseBean(content, BasePreId.class);
            if (bean != null && bean.isSuccess()) {
                return bean.data.preId;
            }
        }
        return null;
    }

    protected <T> Observable<BaseBean<List<T>>> postListDirect(String urlString, Map<String,
            String> params, Class<T> cls) {
        return requestListDirect(HttpMethod.POST, urlString, params, cls);
    }

    /**
     * 同步HTTP请求，获取列表数据
     *
     * @param method    HTTP请求类型
     * @param urlString 请求地址
     * @param params    请求参数
     * @param cls       返回数据
     * @return 返回Observable
     */
    protected <T> Observable<BaseBean<List<T>>> requestListDirect(HttpMethod method, final
    String urlString, final Map<String, String> params, final Class<T> cls) {
        // Same threading as requestDirect; BeanParser handles the list-typed result.
        return Observable.create(new HttpRequestOnSubscribeAltDirect(this, params,
                method, urlString))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new BeanParser(this, cls));
    }

    /**
     * 返回经过解析的Bean（数据）
     */
    protected <T> BaseBean<List<T>> parseBeanList(String json, Class<T> cls) {
        return parseBeanListOrNull(json, cls, "yyyy-MM-dd HH:mm:ss");
    }

    protected <T> BaseBean<List<T>> parseBeanListOrNull(String json, Class<T> cls, String format) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }

        Type type;
        if (isSuccess(json)) {
            // On success, List<T> is wrapped in BaseBean; on failure it falls back to
            // BaseBean<String>, as in parseBeanOrNull.
            type = parameterizedType(BaseBean.class, parameterizedType(List.class, cls));
        } else {
            type = parameterizedType(BaseBean.class, String.class);
        }

        // List parsing defaults to minute precision instead. Because the format is filled in here,
        // the fallback in parseBeanWithFormat never applies on this path.
        if (StringUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm";
        }

        return parseBeanWithFormat(json, type, format);
    }

    Observable<String> fetchUrl(final String url) {
        Observable<String> observable = null;
        try {
            // fetchText runs immediately while the Observable is being built, on the caller's
            // thread. subscribeOn only moves the emission of the already finished result to IO.
            observable = Observable.just(fetchText(url)).subscribeOn(Schedulers.io());
        } catch (Exception ex) {

        }
        return observable;
    }

    String fetchText(String path) {
        String content = null;
        try {
            // Any exception during the upload is caught and reported as a null result, which
            // downstream steps receive as their input.
            content = FileUploader.upload(path, false);
        } catch (Exception e) {

        }
        return content;
    }

    /**
     * 添加附加参数
     */
    public void addCommonParams(Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        // Each session value is added only when it is non-empty, so a missing token simply leaves
        // that key out.
        String token = PrefsHelper.getInstance(BaseApplication.getContext()).getString("token");
        if (StringUtils.isNotEmpty(token)) {
            params.put("token", token);
        }

        String cityId = UserSession.getString("cityId");
        if (StringUtils.isNotEmpty(cityId)) {
            params.put("cityId", cityId);
        }

        String cityName = UserSession.getString("cityName");
        if (StringUtils.isNotEmpty(cityName)) {
            params.put("cityName", cityName);
        }
        // The keys from here on are always written and overwrite any same-named entries the caller
        // already put in; for example, a caller-supplied version value is replaced.
        params.put("_v", "20160501");
        //屏幕宽高
        params.put("iWidth", StringUtils.toStringValue(DimenUtil.getScreenWidth(BaseApplication
                .getContext())));
        params.put("iHeight", StringUtils.toStringValue(DimenUtil.getScreenHeight(BaseApplication
                .getContext())));
        //客户端版本号
        params.put("version", "2.1.3");
    }

    private Boolean isSuccess(String content) {
        try {
            // Any JSONException, including a missing success field or text that is not JSON, is
            // logged and treated as failure. Only the string "1" counts as success.
            JSONObject jsonObject = new JSONObject(content);
            String success = jsonObject.getString("success");
            if (StringUtils.isEqual("1", success)) {
                return true;
            }
        } catch (JSONException e) {
            Logger.logError("判断返回值异常", e);
        }
        return false;
    }

    public Map<String, String> newParams() {
        // Returns a new mutable map on every call, so maps obtained here are never shared between
        // requests.
        return new HashMap<>();
    }
}
