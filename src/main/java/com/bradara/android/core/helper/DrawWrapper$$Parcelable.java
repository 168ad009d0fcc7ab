/*
 * Serializes a DrawWrapper into an Android Parcel and rebuilds it, wrapping the object so it can
 * go wherever a Parcelable is expected. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and hand it to the static write and read methods. Those methods share it with
 * the nested DrawTeaser, LiveBlogInfo, DrawResultViewModel and DrawRoundPot writers, so an object
 * reached twice is written once and restored as the same instance. read must consume fields in
 * exactly the order write emits them: teaser, live blog info, procedure article id, competition
 * code, results, pots, live blog id, league definitions, competition id, id. Private fields, and
 * fields inherited from BaseTeaser, are reached through InjectionUtil and
 * BaseTeaser$$PackageHelper.
 */
package com.bradara.android.core.helper;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.android.core.rest.liveblog.model.LiveBlogInfo$$Parcelable;
import com.bradara.android.core.rest.model.draw.DrawRoundPot$$Parcelable;
import com.bradara.android.core.rest.model.draw.DrawTeaser$$Parcelable;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser$$PackageHelper;
import com.bradara.android.core.ui.draw.model.DrawResultViewModel$$Parcelable;
import com.bradara.android.core.ui.draw.model.LeagueDefinition;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelerRuntimeException;

public class DrawWrapper$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.bradara.android.core.helper.DrawWrapper> {

	/**
	 * The carried object: set by the constructor, returned by getParcel and written by
	 * writeToParcel.
	 */
	private com.bradara.android.core.helper.DrawWrapper wrapper;

	public DrawWrapper$$Parcelable(com.bradara.android.core.helper.DrawWrapper drawWrapper) { wrapper = drawWrapper; }

	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A new identity table for each top-level write means shared references are only
		// deduplicated within this one parcel.
		write(wrapper, parcel, flags, new IdentityCollection());
	}

	public static void write(com.bradara.android.core.helper.DrawWrapper drawWrapper, Parcel parcel, int flags, IdentityCollection identityCollection) {
		// getKey gives -1 for an object not yet written. Any other value means the object was
		// written earlier in this parcel, so only its key is emitted, and read returns the
		// instance it already built.
		int identity = identityCollection.getKey(drawWrapper);
		if (identity != -1) {
			parcel.writeInt(identity); return;
		}

		// The key goes out before the fields so read can register the instance under it, letting
		// later references to the same object resolve to that instance.
		parcel.writeInt(identityCollection.put(drawWrapper));

		// The teaser is written first because read needs it for the constructor before any other
		// field can be set.
		DrawTeaser$$Parcelable.write(drawWrapper.drawTeaser, parcel, flags, identityCollection);
		LiveBlogInfo$$Parcelable.write(drawWrapper.liveBlogInfo, parcel, flags, identityCollection);

		// procedureArticleId and competitionCode are private, so they are read by field name
		// through InjectionUtil. Renaming either field breaks this at runtime rather than at
		// compile time.
		parcel.writeString(InjectionUtil.getField(String.class, com.bradara.android.core.helper.DrawWrapper.class, drawWrapper, "procedureArticleId"));
		parcel.writeString(InjectionUtil.getField(String.class, com.bradara.android.core.helper.DrawWrapper.class, drawWrapper, "competitionCode"));

		// A count of -1 marks a null list and keeps it apart from an empty list, which is written
		// as 0 with no elements. For example, two results write 2 and then each result in turn.
		if (drawWrapper.drawResults == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(drawWrapper.drawResults.size());
			for (com.bradara.android.core.ui.draw.model.DrawResultViewModel drawResultViewModel : drawWrapper.drawResults) {
				DrawResultViewModel$$Parcelable.write(drawResultViewModel, parcel, flags, identityCollection);
			}
		}

		if (drawWrapper.drawPots == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(drawWrapper.drawPots.size());
			for (com.bradara.android.core.rest.model.draw.DrawRoundPot drawRoundPot : drawWrapper.drawPots) {
				DrawRoundPot$$Parcelable.write(drawRoundPot, parcel, flags, identityCollection);
			}
		}

		parcel.writeString(drawWrapper.liveBlogId);

		// The private league list is looked up by name three times: for the null check, for the
		// size and for the loop. Each LeagueDefinition is written as a plain Parcelable outside
		// the identity table, so repeated entries are written in full.
		if (InjectionUtil.getField(new InjectionUtil.GenericType<List<LeagueDefinition>>(), com.bradara.android.core.helper.DrawWrapper.class, drawWrapper, "leagueDefinitionList") == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<LeagueDefinition>>(), com.bradara.android.core.helper.DrawWrapper.class, drawWrapper, "leagueDefinitionList").size());
			for (com.bradara.android.core.ui.draw.model.LeagueDefinition leagueDefinition : InjectionUtil.getField(new InjectionUtil.GenericType<List<LeagueDefinition>>(), com.bradara.android.core.helper.DrawWrapper.class, drawWrapper, "leagueDefinitionList")) {
				parcel.writeParcelable(leagueDefinition, flags);
			}
		}
		// competitionId and id belong to BaseTeaser and are copied through its package helper;
		// they must stay last to match read.
		parcel.writeString(BaseTeaser$$PackageHelper.accessBaseTeaser$FG$competitionId(drawWrapper));
		parcel.writeString(BaseTeaser$$PackageHelper.accessBaseTeaser$FG$id(drawWrapper));
	}

	public static com.bradara.android.core.helper.DrawWrapper read(Parcel parcel, IdentityCollection identityCollection) {
		// The leading int is either a new key for a full record or the key of an instance already
		// read from this parcel.
		int identity = parcel.readInt();
		if (identityCollection.containsKey(identity)) {
			// A reserved key means the instance is still being built and has no object yet,
			// because its teaser is still being read. A reference back to it from inside the
			// teaser cannot be satisfied, so reading stops.
			if (identityCollection.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.bradara.android.core.helper.DrawWrapper) identityCollection.get(identity);
		}
		// The slot is reserved before the teaser is read so that the check above can see this
		// instance is in progress.
		int reserve = identityCollection.reserve();

		com.bradara.android.core.rest.model.draw.DrawTeaser drawTeaser = DrawTeaser$$Parcelable.read(parcel, identityCollection);

		com.bradara.android.core.helper.DrawWrapper drawWrapper =
				new com.bradara.android.core.helper.DrawWrapper(drawTeaser);

		// Once the wrapper is constructed it takes over its reservation, so nested fields read
		// after this point can refer back to it.
		identityCollection.put(reserve, drawWrapper);

		drawWrapper.liveBlogInfo = LiveBlogInfo$$Parcelable.read(parcel, identityCollection);

		InjectionUtil.setField(com.bradara.android.core.helper.DrawWrapper.class, drawWrapper, "procedureArticleId", parcel.readString());
		InjectionUtil.setField(com.bradara.android.core.helper.DrawWrapper.class, drawWrapper, "competitionCode", parcel.readString());

		int resultCount = parcel.readInt();
		List<com.bradara.android.core.ui.draw.model.DrawResultViewModel> resultList = null;
		// A negative count restores null and 0 gives an empty list, mirroring the -1 and size
		// written by write.
		if (resultCount >= 0) {
			resultList = new ArrayList<com.bradara.android.core.ui.draw.model.DrawResultViewModel>(resultCount);
			for (int i = 0; i < resultCount; i++) {
				resultList.add(DrawResultViewModel$$Parcelable.read(parcel, identityCollection));
			}
		}
		drawWrapper.drawResults = resultList;

		int potCount = parcel.readInt();
		List<com.bradara.android.core.rest.model.draw.DrawRoundPot> potList = null;
		if (potCount >= 0) {
			potList = new ArrayList<com.bradara.android.core.rest.model.draw.DrawRoundPot>(potCount);
			for (int i = 0; i < potCount; i++) {
				potList.add(DrawRoundPot$$Parcelable.read(parcel, identityCollection));
			}
		}
		drawWrapper.drawPots = potList;

		drawWrapper.liveBlogId = parcel.readString();

		int leagueCount = parcel.readInt();
		List<com.bradara.android.core.ui.draw.model.LeagueDefinition> leagueList = null;
		if (leagueCount >= 0) {
			leagueList = new ArrayList<com.bradara.android.core.ui.draw.model.LeagueDefinition>(leagueCount);
			for (int i = 0; i < leagueCount; i++) {
				// League entries are restored with this class's class loader, pairing with
				// writeParcelable on the write side.
				leagueList.add((com.bradara.android.core.ui.draw.model.LeagueDefinition) parcel.readParcelable(DrawWrapper$$Parcelable.class.getClassLoader()));
			}
		}
		InjectionUtil.setField(com.bradara.android.core.helper.DrawWrapper.class, drawWrapper, "leagueDefinitionList", leagueList);
		BaseTeaser$$PackageHelper.accessBaseTeaser$FS$competitionId(drawWrapper, parcel.readString());
		BaseTeaser$$PackageHelper.accessBaseTeaser$FS$id(drawWrapper, parcel.readString());
		// Also stores the finished wrapper under the key read from the parcel, which is the key
		// later back-references in this parcel carry.
		identityCollection.put(identity, drawWrapper);
		return drawWrapper;
	}

	@Override public com.bradara.android.core.helper.DrawWrapper getParcel() {
		return wrapper;
	}

	public static final Parcelable.Creator<com.bradara.android.core.helper.DrawWrapper$$Parcelable> CREATOR = new Parcelable.Creator<com.bradara.android.core.helper.DrawWrapper$$Parcelable>() {
		@Override public com.bradara.android.core.helper.DrawWrapper$$Parcelable createFromParcel(Parcel parcel) {
			// Each createFromParcel starts its own identity table, mirroring writeToParcel.
			return new com.bradara.android.core.helper.DrawWrapper$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override public com.bradara.android.core.helper.DrawWrapper$$Parcelable[] newArray(int size) {
			return new com.bradara.android.core.helper.DrawWrapper$$Parcelable[size];
		}
	};
}
