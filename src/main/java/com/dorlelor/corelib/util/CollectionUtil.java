package com.dorlelor.corelib.util;

import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;
import androidx.core.util.Predicate;

import java.util.function.BiFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 集合工具，提供函数式编程风格
 */
public class CollectionUtil {

    /**
     * A null collection counts as size 0.
     */
    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * False for a null collection and for any negative or too-large index, so it can guard get(i).
     */
    public static boolean isIndexValid(Collection<?> collection, int i) {
        return collection != null && i >= 0 && i < collection.size();
    }

    /**
     * 生成一个元素多列表
     * list(1) -> [1]
     *
     * @param value 值
     * @param <T>   泛型类型
     */
    public static <T> List<T> list(T value) {
        // Returns an immutable one-element list. A single argument picks this overload over the
        // varargs one, and a null value gives [null].
        return Collections.singletonList(value);
    }

    /**
     * 生成一个多元素列表
     * list(1,2,4) -> [1,2,4]
     *
     * @param value 值
     * @param <T>   泛型类型
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> list(T... value) {
        // The array is copied first, so later writes to the caller's array do not show in the
        // list, and the list itself cannot be modified. A null array throws.
        return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(value, value.length)));
    }

    /**
     * 拷贝一个列表
     *
     * @param list 目标列表
     * @param <T>  列表泛型
     * @return 拷贝的列表
     */
    public static <T> List<T> copy(List<T> list) {
        // Shallow copy that the caller may modify; a null list throws.
        return new ArrayList<>(list);
    }

    /**
     * 遍历一个集合
     *
     * @param collection 目标集合
     * @param action     遍历每个元素时的操作
     * @param <T>        集合泛型
     * @return 原集合
     */
    public static <T> Collection<T> forEach(Collection<T> collection, Consumer<T> action) {
        // A null collection is skipped and null is returned as is.
        if (collection != null) {
            for (T t : collection) {
                action.accept(t);
            }
        }
        return collection;
    }

    /**
     * 将一个列表中的元素映射为另一个元素
     *
     * @param list   列表
     * @param mapper 映射方法
     * @param <T>    原列表泛型
     * @param <U>    之后列表泛型
     * @return 列表
     */
    public static <T, U> List<U> map(List<T> list, Function<T, U> mapper) {
        // Null or empty input gives the shared immutable empty list, while any other input gives a
        // new mutable list, so callers must not add to the result without checking.
        if (isEmpty(list)) {
            return Collections.emptyList();
        }
        List<U> mapped = new ArrayList<>(list.size());
        for (T t : list) {
            mapped.add(mapper.apply(t));
        }
        return mapped;
    }

    /**
     * 将一个列表中的元素映射为另一个元素
     *
     * @param iterable 可迭代对象
     * @param mapper   映射方法
     * @param <T>      原列表泛型
     * @param <U>      之后列表泛型
     * @return 列表
     */
    public static <T, U> List<U> map(Iterable<T> iterable, Function<T, U> mapper) {
        if (iterable == null) {
            return Collections.emptyList();
        }
        Iterator<T> iterator = iterable.iterator();
        // The size is not known up front, so elements are buffered and then copied into an
        // ArrayList for indexed access.
        LinkedList<U> list = new LinkedList<>();
        while (iterator.hasNext()) {
            list.add(mapper.apply(iterator.next()));
        }
        return new ArrayList<>(list);
    }

    /**
     * 过滤列表中的元素并生成新列表
     *
     * @param list  列表
     * @param where 过滤条件
     * @param <T>   列表泛型
     * @return 列表
     */
    public static <T> List<T> filter(Collection<T> list, Predicate<? super T> where) {
        // A null collection throws here. The result is always a new mutable list, even when
        // nothing passes.
        LinkedList<T> filtered = new LinkedList<>();
        for (T t : list) {
            if (where.test(t)) {
                filtered.add(t);
            }
        }
        return new ArrayList<>(filtered);
    }

    /**
     * 在集合中查找一个元素
     *
     * @param list  列表
     * @param where 判断条件
     * @param <T>   . 元素类型
     * @return 找到的元素
     */
    @SuppressWarnings("OptionalAssignedToNull")
    public static <T> Result<T> find(Collection<T> list, Predicate<? super T> where) {
        if (isEmpty(list)) {
            return Result.failure("empty list");
        }
        // Stays null when nothing matches, so a matching null element and no match both reach
        // Result.of as null.
        T found = null;
        for (T t : list) {
            if (where.test(t)) {
                found = t;
                break;
            }
        }
        return Result.of(found);
    }

    /**
     * 查找一个元素并返回其下标
     *
     * @param list  a list
     * @param where a condition
     * @param <T>   type of list item
     * @return an optional position
     */
    public static <T> Result<Integer> position(List<T> list, Predicate<? super T> where) {
        if (isEmpty(list)) {
            return Result.failure("list is empty");
        }
        for (int i = 0; i < list.size(); i++) {
            if (where.test(list.get(i))) {
                return Result.of(i);
            }
        }
        // No match gives an empty result, unlike the failure returned for an empty or null list.
        return Result.empty();
    }

    /**
     * 合成式归并列表中的元素。
     * i.e. 用于 map -> reduce 流程，可以减少一次遍历提高效率
     *
     * @param list    列表
     * @param initial 合成的初始值
     * @param mapper  列表中元素的映射方法
     * @param folder  合并函数
     * @param <T>     原列表泛型
     * @param <R>     合并的目标类型
     * @return 目标
     */
    public static <T, R> R reduce(List<T> list, R initial, Function<T, R> mapper, BiFunction<R, R, R> folder) {
        if (isEmpty(list)) {
            return initial;
        }
        // Left fold of mapped values: with [1, 2, 3], initial 0, mapper x -> x * 10 and folder (a,
        // b) -> a + b, the steps are 10, 30, 60. Null or empty input returns initial without
        // calling mapper.
        R folded = initial;
        for (T t : list) {
            folded = folder.apply(folded, mapper.apply(t));
        }
        return folded;
    }

    /**
     * doTimes(3, i -> "{" + i + "}") -> {"0", "1", "2"}
     *
     * @param count the number of times
     * @param mapper the mapper
     * @param <T> the stream type.
     * @return a list.
     */
    public static <T> List<T> doTimes(int count, Function<Integer, T> mapper) {
        // A negative count throws IllegalArgumentException here, and zero gives an empty list.
        // mapper receives 0 to count - 1 in order.
        ArrayList<T> results = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            T t = mapper.apply(i);
            results.add(t);
        }
        return results;
    }

    /**
     * A list that is not null is returned itself, not a copy.
     */
    public static <T> List<T> ensure(List<T> maybeNull) {
        return maybeNull == null ? Collections.emptyList() : maybeNull;
    }
}
