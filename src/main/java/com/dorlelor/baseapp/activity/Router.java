package com.dorlelor.baseapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.corelib.util.CollectionUtil;
import com.tencent.mm.opensdk.utils.Log;
import com.umeng.socialize.utils.ContextUtil;

import io.reactivex.rxjava3.core.Completable;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Objects;

@Keep
public class Router {

    public static final String SCHEME = "local";
    public static final String HOST = "ddup.app";
    public static final String URL_PREFIX = SCHEME + "://" + HOST;
    /**
     * Static and concurrent, filled by the singleton's constructor and read by every to() call.
     */
    private static final Map<String, Router.ActivityStarter> activityPathMap;
    private static Router router;

    static {
        activityPathMap = new ConcurrentHashMap<>();
    }


    private final Context context;

    /**
     * The single instance is built on first call with the application context, which also triggers
     * the one-time scan.
     */
    public static synchronized Router getInstance() {
        if (router == null) {
            router = new Router(Utils.getApp());
        }

        return router;
    }

    private Router(Context context) {
        this.context = context;
        try {
            // Lists every activity in the app's manifest; each class is loaded so its Path
            // annotation can be read at runtime, which needs RUNTIME retention.
            ActivityInfo[] activityInfos = context.getPackageManager().getPackageInfo(ContextUtil.getPackageName(), PackageManager.GET_ACTIVITIES).activities;

            for (ActivityInfo info : activityInfos) {
                Class<?> clazz = Class.forName(info.name);
                Path path = clazz.getAnnotation(Path.class);
                // Activities without Path, or with an empty value, are not routable; a later
                // activity with the same value replaces the earlier entry.
                if (path != null && StringUtils.isNotEmpty(path.value())) {
                    activityPathMap.put(path.value(), (r, bundle) -> {
                        // No method named: each key in Path.args must be in the bundle, otherwise
                        // IllegalArgumentException propagates to start() or becomes go()'s error.
                        // The intent then starts from the current top activity, and nothing
                        // happens when there is none.
                        if(StringUtils.isEmpty(path.method())) {
                            for(int i = 0; i < path.args().length; i++) {
                                if (!bundle.containsKey(path.args()[i])) {
                                    throw new IllegalArgumentException(String.format("Bundle does not contains argument[%s]",  path.args()[i]));
                                }
                            }
                            Intent intent = new Intent(r.context, clazz);
                            intent.putExtras(bundle);
                            if (ActivityUtils.getTopActivity() != null) {
                                ActivityUtils.getTopActivity().startActivity(intent);
                            }
                        }else{
                            try {
                                // The method must take (Activity, Bundle) and is invoked with a
                                // null receiver, so it has to be static. It runs only when it
                                // carries Entry and a top activity exists. Here missing keys and
                                // reflection errors are caught and printed, not passed to the
                                // caller.
                                Method method = clazz.getMethod(path.method(), Activity.class, Bundle.class);//获取类中方法
                                Entry entry = method.getAnnotation(Entry.class);
                                if (ActivityUtils.getTopActivity() != null && entry != null) {
                                    for(int i = 0; i < entry.args().length; i++) {
                                        if (!bundle.containsKey(entry.args()[i])) {
                                            throw new IllegalArgumentException(String.format("Bundle does not contains argument[%s]", entry.args()[i]));
                                        }
                                    }
                                    method.invoke(null, ActivityUtils.getTopActivity(), bundle);//方法调用
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RouterBuilder to(String urlString) {
        // Null or empty input, or a parse exception, comes back as an ErrorRouter rather than a
        // throw.
        if (TextUtils.isEmpty(urlString)) {
            return new ErrorRouter(new IllegalArgumentException("[parse]'s argument urlString must not be null"));
        }

        try {
            return to(Uri.parse(urlString));
        } catch (Exception e) {
            return new ErrorRouter(e);
        }
    }

    public RouterBuilder toPath(String path) {
        Uri uri = Uri.parse(URL_PREFIX + path);
        return to(uri);
    }

    public RouterBuilder to(Uri uri) {
        if (!SCHEME.equals(uri.getScheme())) {
            return new ErrorRouter(new IllegalArgumentException("invalid scheme! " + uri.getScheme()));
        } else if (!HOST.equals(uri.getHost())) {
            return new ErrorRouter(new IllegalArgumentException("invalid host! " + uri.getHost()));
        } else {
            CollectionUtil.forEach(activityPathMap.entrySet(), r -> Log.i("SPECTRE", "to:" + r.getKey() + " - " + r.getValue()));
            String path = uri.getPath();
            ActivityStarter starter = activityPathMap.get(path);
            if (starter == null) {
                return new ErrorRouter(new IllegalStateException(String.format("path [%s] is not support", path)));
            } else {
                Router.NormalRouter router = new NormalRouter(this, starter);
                // Every value arrives as a String; empty query names are skipped.
                for (String name : uri.getQueryParameterNames()) {
                    if (!TextUtils.isEmpty(name)) {
                        router.with(name, uri.getQueryParameter(name));
                    }
                }

                return router;
            }
        }
    }

    @FunctionalInterface
    public interface ActivityStarter {
        void start(Router context, Bundle args);
    }

    public abstract static class RouterBuilder {

        public abstract RouterBuilder with(String name, @Nullable String value);

        public abstract void start();

        public abstract Completable go();
    }

    /**
     * Carries the failure: with() keeps returning itself, start() does nothing, and only go()
     * reports the exception.
     */
    public static class ErrorRouter extends RouterBuilder {
        public final Exception exception;

        private ErrorRouter(Exception exception) {
            this.exception = exception;
        }

        @Override
        public RouterBuilder with(String name, @Nullable String value) {
            return this;
        }

        @Override
        public void start() {
        }

        @Override
        public Completable go() {
            return Completable.error(exception);
        }
    }

    public static class NormalRouter extends RouterBuilder {
        public final Router.ActivityStarter starter;
        public final Router router;
        public final Bundle bundle = new Bundle();

        private NormalRouter(Router router, Router.ActivityStarter starter) {
            Objects.requireNonNull(starter);
            Objects.requireNonNull(router);
            this.router = router;
            this.starter = starter;
        }

        /**
         * A null name or value leaves this builder unchanged and returns a fresh ErrorRouter, so
         * the rest of the chain turns into an error for go().
         */
        public RouterBuilder with(String name, @Nullable String value) {
            if (Objects.nonNull(name) && Objects.nonNull(value)) {
                this.bundle.putString(name, value);
                return this;
            } else {
                return new ErrorRouter(new IllegalArgumentException(String.format("RouterBuilder's [with] arguments must not be null : %s %s", name, value)));
            }
        }

        /**
         * Deferred: the starter runs only when the Completable is subscribed, on the subscribing
         * thread, and anything it throws becomes onError.
         */
        public Completable go() {
            return Completable.fromRunnable(this::start);
        }

        public void start() {
            this.starter.start(this.router, this.bundle);
        }
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Path {
        /**
         * value is the route path matched against the URI path; method names an optional static
         * entry method; args lists the bundle keys required when the activity is launched
         * directly.
         */
        String value();
        String method() default "";
        String[] args() default {};
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Entry {
        /**
         * Bundle keys that must be present before the entry method is invoked.
         */
        String[] args() default {};
    }
}
