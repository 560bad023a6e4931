/*
 * Lets code refer to IllegalStateHandler as Navigator.
 */
package navigator

typealias Navigator = net.brasanix.util.IllegalStateHandler
