// Stand-in for outside code no registry serves: the desugared JDK type
// j$.util.concurrent.ConcurrentHashMap (the desugaring library jars hold java.* names only).
// It is java.util.concurrent.ConcurrentHashMap under the other name.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
