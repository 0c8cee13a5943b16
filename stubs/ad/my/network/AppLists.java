// Stands in for the maker's cross-promotion library: the promoted apps' links and icon URLs, index-paired.
package ad.my.network;

import java.util.ArrayList;

public class AppLists {
	public static ArrayList<String> links;
	public static ArrayList<String> icons;
}
