/*
 * Runtime-retained meta-annotation that can only be placed on annotation classes, as
 * OpenForTesting does.
 */
package jp.tallevel.annotations

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class OpenClass
