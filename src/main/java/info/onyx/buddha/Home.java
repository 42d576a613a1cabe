/*
 * Declares an empty public class with no fields or methods.
 */
package info.onyx.buddha;

public class Home {

	
}
