/* Stand-in for Android's liblog.so, which com.lorletro.fitcard.EcgSdk loads next to its decoder;
 * the host JVM has none. It holds nothing the Java side calls. */
int android_log_stand_in;
