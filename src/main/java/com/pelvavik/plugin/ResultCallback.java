package com.pelvavik.plugin;

/**
 * 结果回调接口
 * @param <R> 结果对象的类型
 */
public interface ResultCallback<R> {
}
