package resources;

import com.lanvilor.clubapparel.R;

/**
 * Single place holding a view resource id.
 */
public final class ResourceIds
{
	/**
	 * Compile-time copy of R.id.rltLayPullToRefresh; renaming that view id means changing this
	 * line.
	 */
	public static final int resourceId = R.id.rltLayPullToRefresh;
}
