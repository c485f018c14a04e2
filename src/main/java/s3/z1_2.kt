/*
 * Declares an internal class with no constructor parameters, members or behavior of its own.
 */
package s3

internal class z1_2
