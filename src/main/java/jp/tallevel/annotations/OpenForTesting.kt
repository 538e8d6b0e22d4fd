/*
 * Class-only annotation marked with OpenClass; with no retention given, Kotlin keeps it at
 * runtime.
 */
package jp.tallevel.annotations

@Target(AnnotationTarget.CLASS)
@OpenClass
annotation class OpenForTesting
