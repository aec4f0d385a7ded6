/*
 * Runtime-retained method annotation holding a time window in milliseconds, 1000 by default.
 * Keeping it at runtime lets reflection read the value.
 */
package com.zk.balddeliveryclient.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {
    /**
     * 检测时间范围
     * @return 检测时间
     */
    long value() default 1000L;
}
