/*
 * Declares a class with no members, body or constructor parameters.
 */
package app.placeholder

@Suppress("EmptyClassBlock")
class EmptyMarker
