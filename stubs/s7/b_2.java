// Stand-in for a Firebase internal class (type of FirebaseMessaging.k; not available here); empty, read only to trigger class init.
package s7;

public final class b_2 {
}
