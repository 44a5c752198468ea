/*
 * Source-retained marker annotation for methods and types; the compiler discards it, so reflection
 * can never read it.
 */
package com.ixrotec.common.hybrid;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.SOURCE)
public @interface HybridApi {}
