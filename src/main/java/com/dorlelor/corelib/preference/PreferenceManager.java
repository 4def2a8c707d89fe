/*
 * Hands out one IPreferenceClient per preference name, built lazily and cached in clientMap.
 * getClient is synchronized, so concurrent first requests for the same name share one client. Each
 * cached client is a dynamic proxy that forwards every interface call, by reflection, to a
 * PreferenceClient.
 */
package com.dorlelor.corelib.preference;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class PreferenceManager {

    public static final PreferenceManager instance = new PreferenceManager();
    public final Map<String,IPreferenceClient> clientMap = new HashMap<>();

    public static PreferenceManager getInstance() {
        return instance;
    }

    public synchronized IPreferenceClient getClient(String preferenceName){
        IPreferenceClient client = clientMap.get(preferenceName);
        if (client == null){
           client = createClientProxy(new PreferenceClient(preferenceName));
           clientMap.put(preferenceName,client);
        }
        return client;
    }

    public static IPreferenceClient createClientProxy(final IPreferenceClient client){
        return (IPreferenceClient) Proxy.newProxyInstance(
                PreferenceManager.class.getClassLoader(),
                new Class[]{IPreferenceClient.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // An exception from the client arrives wrapped in
                        // InvocationTargetException, which the proxy rethrows wrapped again in
                        // UndeclaredThrowableException.
                        return method.invoke(client,args);
                    }
                });
    }
}
