/*
 * Immutable value describing a navigation to a fragment by tag: whether to replace, whether to
 * animate, which enter and exit animations, and an optional bundle. equals, hashCode and toString
 * all cover every one of the six fields, so two params are equal only when each field matches.
 */
package unnamed;

import android.os.Bundle;

import mix.mixupload.R;
import kotlin.jvm.internal.Intrinsics;

public final class MainNavigationParams
{

	@Override
	public boolean equals(Object obj)
	{
		// Identity returns true at once; otherwise the other object must be a MainNavigationParams
		// whose fields all match, with areEqual letting two null tags or two null bundles match.
		if(this != obj)
		{
			if(obj instanceof MainNavigationParams)
			{
				MainNavigationParams p = (MainNavigationParams) obj;
				if(Intrinsics.areEqual(fragmentTag, p.fragmentTag) && replace == p.replace && hasAnimations == p.hasAnimations && animationEnter == p.animationEnter && animationExit == p.animationExit && Intrinsics.areEqual(bundle, p.bundle))
					return true;
			}
			return false;
		} else
		{
			return true;
		}
	}

	@Override
	public int hashCode()
	{
		String tag = fragmentTag;
		// Uses the usual multiply-by-31 chain, with booleans counted as 0 or 1 and a null tag or
		// bundle as 0; for example, a null tag with replace true gives 0 * 31 + 1 = 1 before the
		// hasAnimations step.
		int result = (tag == null ? 0 : tag.hashCode()) * 31;
		int replace = this.replace ? (byte) 1 : (byte) 0;
		int result2 = result + replace;
		replace = result2 * 31;
		boolean hAnim = hasAnimations;
		int result3 = (replace + (hAnim ? (byte) 1 : (byte) 0)) * 31 + Integer.hashCode(animationEnter);
		return ((result3 * 31 + Integer.hashCode(animationExit)) * 31 + (bundle == null ? 0 : bundle.hashCode()));
	}

	public final String fragmentTag;
	public final boolean replace;
	public final boolean hasAnimations;
	public final int animationEnter;
	public final int animationExit;
	public final Bundle bundle;

	@Override
	public String toString()
	{
		return PrefsUtil.appendAndBuild(PrefsUtil.newBuilder("MainNavigationParams(fragmentTag=").append(fragmentTag).append(", replace=").append(replace).append(", hasAnimations=").append(hasAnimations).append(", animationEnter=").append(animationEnter).append(", animationExit=").append(animationExit).append(", bundle="), bundle, ")");
	}

	// Each set bit of mask replaces the matching argument with its default value
	public MainNavigationParams(String tag, boolean replaceFlag, boolean hAnim, int enterAnim, int exitAnim, Bundle bundle, int mask)
	{

		// Bit 2 forces replace on, bit 4 turns animations on, bits 8 and 16 choose the
		// slide-in-left and slide-out-right animations, and bit 32 drops the bundle; mask 24, for
		// example, keeps the given flags and uses both default animations.
		if((mask & 2) != 0)
			replaceFlag = true;
		if((mask & 4) != 0)
			hAnim = true;
		if((mask & 8) != 0)
			enterAnim = R.anim.slide_in_left_anim;
		if((mask & 16) != 0)
			exitAnim = R.anim.slide_out_right_anim;
		if((mask & 32) != 0)
			bundle = null;
		fragmentTag = tag;
		replace = replaceFlag;
		hasAnimations = hAnim;
		animationEnter = enterAnim;
		animationExit = exitAnim;
		this.bundle = bundle;
	}
}
