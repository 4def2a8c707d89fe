// Stand-in for outside code no registry serves: the desugared JDK type j$.util.function.Predicate
// (the desugaring library jars hold java.* names only); j$.util.Optional.filter takes it.
package j$.util.function;

@FunctionalInterface
public interface Predicate<T> {
    boolean test(T t);
}
