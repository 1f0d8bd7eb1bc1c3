/*
 * Declares an empty class with no fields or methods.
 */
package net.Quavivan.FreeSigns.Utils;

public class FileChecker {

}
