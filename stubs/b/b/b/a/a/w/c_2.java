/*
 * Stand-in for Mobile Ads' initialization listener under its shrunk name. No ad service is
 * started here, so it is never called.
 */
package b.b.b.a.a.w;

public interface c_2 {
}
