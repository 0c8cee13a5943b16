// Stands in for the AmbilWarna colour picker's listener (obfuscated i).
package yuku.ambilwarna;

public interface i {
	/** OK: the chosen colour. */
	void a(a_2 dialog, int color);

	/** Cancel. */
	void a(a_2 dialog);
}
