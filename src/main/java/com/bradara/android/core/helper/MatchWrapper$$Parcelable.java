/*
 * Writes a MatchWrapper into an Android Parcel and rebuilds it from one, under Parceler's
 * ParcelWrapper contract. The write and read methods walk the same fixed sequence of fields. They
 * reach private fields by name through InjectionUtil, and reach the BaseTeaser id fields through
 * its package helper, so the two sequences must always change together. An IdentityCollection
 * shared across one pass maps each object to an integer key. An object met a second time is
 * written only as that key. CREATOR starts each read with a fresh collection, and writeToParcel
 * starts each write with one.
 */
package com.bradara.android.core.helper;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.android.core.component.data.LiveScoreDataModel;
import com.bradara.android.core.component.data.MatchDataModelImpl;
import com.bradara.android.core.component.data.MatchDataModelImpl$$Parcelable;
import com.bradara.android.core.component.data.MatchPhaseModel;
import com.bradara.android.core.component.data.MatchStatusModel;
import com.bradara.android.core.component.data.PlayerEventDataModelImpl;
import com.bradara.android.core.component.data.PlayerEventDataModelImpl$$Parcelable;
import com.bradara.android.core.component.data.broadcaster.MatchBroadcasterDataModel;
import com.bradara.android.core.rest.liveblog.model.LiveBlogInfo;
import com.bradara.android.core.rest.liveblog.model.LiveBlogInfo$$Parcelable;
import com.bradara.android.core.rest.mediaaccess.model.MediaAccessRights;
import com.bradara.android.core.rest.mediaaccess.model.MediaAccessRights$$Parcelable;
import com.bradara.android.core.rest.model.ContentTeaser;
import com.bradara.android.core.rest.model.ContentTeaser$$Parcelable;
import com.bradara.android.core.rest.model.ScorerString;
import com.bradara.android.core.rest.model.ScorerString$$Parcelable;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser$$PackageHelper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MatchWrapper$$Parcelable implements Parcelable, ParcelWrapper<MatchWrapper> {

	private MatchWrapper matchWrapper;

	/**
	 * The Android framework calls this to rebuild wrappers. Each createFromParcel opens a new
	 * identity scope, so keys written into a different parcel can never match.
	 */
	public static final Parcelable.Creator<MatchWrapper$$Parcelable> CREATOR = new Creator<MatchWrapper$$Parcelable>() {
		@Override
		public MatchWrapper$$Parcelable createFromParcel(Parcel parcel) {
			return new MatchWrapper$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public MatchWrapper$$Parcelable[] newArray(int size) {
			return new MatchWrapper$$Parcelable[size];
		}
	};

	/**
	 * Holds the instance that writeToParcel serializes and that getParcel hands back.
	 */
	public MatchWrapper$$Parcelable(MatchWrapper matchWrapper) {
		this.matchWrapper = matchWrapper;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(matchWrapper, parcel, flags, new IdentityCollection());
	}

	/**
	 * Static so that nested writers can pass the same identityCollection down. A wrapper already
	 * seen in this pass costs a single int. Lists go out as a count followed by their items, with
	 * -1 marking null, so an empty list (count 0) and a null list come back distinct.
	 */
	public static void write(MatchWrapper matchWrapper, Parcel parcel, int flags, IdentityCollection identityCollection) {
		// getKey gives -1 for an object not yet seen in this pass.
		int identity = identityCollection.getKey(matchWrapper);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// put assigns the next key and records the wrapper before any of its fields are
			// written. A field that points back to this wrapper is then written as that key rather
			// than recursing without end.
			parcel.writeInt(identityCollection.put(matchWrapper));
			// matchDataModel goes first because read needs it to call the constructor before any
			// other field can be set.
			MatchDataModelImpl$$Parcelable.write(InjectionUtil.getField(MatchDataModelImpl.class, MatchWrapper.class, matchWrapper, "matchDataModel"), parcel, flags, identityCollection);
			if (InjectionUtil.getField(new InjectionUtil.GenericType<List<ScorerString>>(), MatchWrapper.class, matchWrapper, "scorerDisplayList") == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<ScorerString>>(), MatchWrapper.class, matchWrapper, "scorerDisplayList").size());
				for (ScorerString scorerString : InjectionUtil.getField(new InjectionUtil.GenericType<List<ScorerString>>(), MatchWrapper.class, matchWrapper, "scorerDisplayList")) {
					ScorerString$$Parcelable.write(scorerString, parcel, flags, identityCollection);
				}
			}
			// These models go through Parcel.writeParcelable rather than the identity collection.
			// A shared instance is therefore written in full each time it appears.
			parcel.writeParcelable(InjectionUtil.getField(LiveScoreDataModel.class, MatchWrapper.class, matchWrapper, "liveScoreDataModel"), flags);
			parcel.writeParcelable(InjectionUtil.getField(MatchPhaseModel.class, MatchWrapper.class, matchWrapper, "previousPhase"), flags);
			MediaAccessRights$$Parcelable.write(InjectionUtil.getField(MediaAccessRights.class, MatchWrapper.class, matchWrapper, "mediaAccessRights"), parcel, flags, identityCollection);
			LiveBlogInfo$$Parcelable.write(InjectionUtil.getField(LiveBlogInfo.class, MatchWrapper.class, matchWrapper, "liveBlogInfo"), parcel, flags, identityCollection);
			ContentTeaser$$Parcelable.write(InjectionUtil.getField(ContentTeaser.class, MatchWrapper.class, matchWrapper, "highlightsVideo"), parcel, flags, identityCollection);
			PlayerEventDataModelImpl$$Parcelable.write(InjectionUtil.getField(PlayerEventDataModelImpl.class, MatchWrapper.class, matchWrapper, "lastShownHeadsUpGoalEvent"), parcel, flags, identityCollection);
			PlayerEventDataModelImpl$$Parcelable.write(InjectionUtil.getField(PlayerEventDataModelImpl.class, MatchWrapper.class, matchWrapper, "lastShownGoalEvent"), parcel, flags, identityCollection);
			// Booleans travel as 1 or 0, and read treats only 1 as true.
			parcel.writeInt(InjectionUtil.getField(boolean.class, MatchWrapper.class, matchWrapper, "forceUpdate").booleanValue() ? 1 : 0);
			if (InjectionUtil.getField(new InjectionUtil.GenericType<List<MatchBroadcasterDataModel>>(), MatchWrapper.class, matchWrapper, "broadcasters") == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<MatchBroadcasterDataModel>>(), MatchWrapper.class, matchWrapper, "broadcasters").size());
				for (MatchBroadcasterDataModel matchBroadcasterDataModel : InjectionUtil.getField(new InjectionUtil.GenericType<List<MatchBroadcasterDataModel>>(), MatchWrapper.class, matchWrapper, "broadcasters")) {
					parcel.writeParcelable(matchBroadcasterDataModel, flags);
				}
			}
			if (InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<ContentTeaser>>(), MatchWrapper.class, matchWrapper, "additionalHighlightsVideos") == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<ContentTeaser>>(), MatchWrapper.class, matchWrapper, "additionalHighlightsVideos").size());
				for (ContentTeaser contentTeaser : InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<ContentTeaser>>(), MatchWrapper.class, matchWrapper, "additionalHighlightsVideos")) {
					ContentTeaser$$Parcelable.write(contentTeaser, parcel, flags, identityCollection);
				}
			}
			MatchWrapper.GoalDisplayState goalDisplayState = InjectionUtil.getField(MatchWrapper.GoalDisplayState.class, MatchWrapper.class, matchWrapper, "goalDisplayState");
			// The enum travels by its constant name, and null stays null. Renaming a constant
			// makes Enum.valueOf throw when reading a parcel written under the old name.
			parcel.writeString(goalDisplayState == null ? null : goalDisplayState.name());
			parcel.writeInt(InjectionUtil.getField(boolean.class, MatchWrapper.class, matchWrapper, "isLiveScoreUpdated").booleanValue() ? 1 : 0);
			// The nullable Long uses a flag int: -1 for null, otherwise 1 followed by the value,
			// for example 1 and then 1234L.
			if (InjectionUtil.getField(Long.class, MatchWrapper.class, matchWrapper, "goalSystemTime") == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(InjectionUtil.getField(Long.class, MatchWrapper.class, matchWrapper, "goalSystemTime"));
			}
			// relatedArticle is public, so it is read directly instead of by reflection.
			ContentTeaser$$Parcelable.write(matchWrapper.relatedArticle, parcel, flags, identityCollection);
			parcel.writeParcelable(InjectionUtil.getField(MatchStatusModel.class, MatchWrapper.class, matchWrapper, "previousStatus"), flags);
			// id and competitionId are declared in BaseTeaser and reached through its package
			// helper. They are written last, and read consumes them last.
			parcel.writeString(BaseTeaser$$PackageHelper.accessBaseTeaser$FG$competitionId(matchWrapper));
			parcel.writeString(BaseTeaser$$PackageHelper.accessBaseTeaser$FG$id(matchWrapper));
		}
	}

	/**
	 * Returns 0 because the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public MatchWrapper getParcel() {
		return matchWrapper;
	}

	/**
	 * Within one pass, every occurrence of a key returns the same instance. A key that is present
	 * but only reserved means the wrapper is still being built: reading its constructor argument
	 * led back to it, and that loop cannot be resolved.
	 */
	public static MatchWrapper read(Parcel parcel, IdentityCollection identityCollection) {
	    int identity = parcel.readInt();
		if (identityCollection.containsKey(identity)) {
	        if (identityCollection.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} 
			return (MatchWrapper) identityCollection.get(identity);
		} else {
		    // Reserves a key before reading the constructor argument. A nested reference to this
		    // wrapper during that read then hits the isReserved check above.
		    int key = identityCollection.reserve();
			MatchDataModelImpl matchDataModel = MatchDataModelImpl$$Parcelable.read(parcel, identityCollection);
			MatchWrapper matchWrapper = new MatchWrapper(matchDataModel);
			// Binds the reserved key as soon as the object exists, so any field read below that
			// refers back to this wrapper receives this instance.
			identityCollection.put(key, matchWrapper);
			int scorerCount = parcel.readInt();
			ArrayList<ScorerString> scorerDisplayList;
			// A negative count is the null marker that write emits.
			if (scorerCount < 0) {
				scorerDisplayList = null;
			} else {
				scorerDisplayList = new ArrayList<ScorerString>(scorerCount);
				for (int i = 0; i < scorerCount; i++) {
					scorerDisplayList.add(ScorerString$$Parcelable.read(parcel, identityCollection));
				}
			}
			InjectionUtil.setField(MatchWrapper.class, matchWrapper, "scorerDisplayList", scorerDisplayList);
			// readParcelable uses this class's loader to find the concrete Parcelable class named
			// in the stream.
			InjectionUtil.setField(MatchWrapper.class, matchWrapper, "liveScoreDataModel", (LiveScoreDataModel) parcel.readParcelable(MatchWrapper$$Parcelable.class.getClassLoader()));
			InjectionUtil.setField(MatchWrapper.class, matchWrapper, "previousPhase", (MatchPhaseModel) parcel.readParcelable(MatchWrapper$$Parcelable.class.getClassLoader()));
			InjectionUtil.setField(MatchWrapper.class, matchWrapper, "mediaAccessRights", MediaAccessRights$$Parcelable.read(parcel, identityCollection));
			InjectionUtil.setField(MatchWrapper.class, matchWrapper, "liveBlogInfo", LiveBlogInfo$$Parcelable.read(parcel, identityCollection));
			InjectionUtil.setField(MatchWrapper.class, matchWrapper, "highlightsVideo", ContentTeaser$$Parcelable.read(parcel, identityCollection));
			InjectionUtil.setField(MatchWrapper.class, matchWrapper, "lastShownHeadsUpGoalEvent", PlayerEventDataModelImpl$$Parcelable.read(parcel, identityCollection));
			InjectionUtil.setField(MatchWrapper.class, matchWrapper, "lastShownGoalEvent", PlayerEventDataModelImpl$$Parcelable.read(parcel, identityCollection));
			// Reading order here mirrors the write order exactly. Any mismatch would shift every
			// later value in the stream.
			InjectionUtil.setField(MatchWrapper.class, matchWrapper, "forceUpdate", parcel.readInt() == 1);
			int broadcasterCount = parcel.readInt();
			ArrayList<MatchBroadcasterDataModel> broadcasters;
			if (broadcasterCount < 0) {
				broadcasters = null;
			} else {
				broadcasters = new ArrayList<MatchBroadcasterDataModel>(broadcasterCount);
				for (int i = 0; i < broadcasterCount; i++) {
					broadcasters.add((MatchBroadcasterDataModel) parcel.readParcelable(MatchWrapper$$Parcelable.class.getClassLoader()));
				}
			}
			InjectionUtil.setField(MatchWrapper.class, matchWrapper, "broadcasters", broadcasters);
			int videoCount = parcel.readInt();
			ArrayList<ContentTeaser> additionalHighlightsVideos;
			if (videoCount < 0) {
				additionalHighlightsVideos = null;
			} else {
				additionalHighlightsVideos = new ArrayList<ContentTeaser>(videoCount);
				for (int i = 0; i < videoCount; i++) {
					additionalHighlightsVideos.add(ContentTeaser$$Parcelable.read(parcel, identityCollection));
				}
			}
			InjectionUtil.setField(MatchWrapper.class, matchWrapper, "additionalHighlightsVideos", additionalHighlightsVideos);
			MatchWrapper.GoalDisplayState goalDisplayState;
			String goalDisplayStateName = parcel.readString();
			goalDisplayState = goalDisplayStateName == null ? null : (MatchWrapper.GoalDisplayState) Enum.valueOf(MatchWrapper.GoalDisplayState.class, goalDisplayStateName);
			InjectionUtil.setField(MatchWrapper.class, matchWrapper, "goalDisplayState", goalDisplayState);
			InjectionUtil.setField(MatchWrapper.class, matchWrapper, "isLiveScoreUpdated", parcel.readInt() == 1);
			Long goalSystemTime;
			int goalSystemTimeFlag = parcel.readInt();
			// The long follows only when the flag is not negative. write emits 1 before a value,
			// so 1 leads to readLong and -1 leads to null.
			goalSystemTime = goalSystemTimeFlag < 0 ? null : parcel.readLong();
			InjectionUtil.setField(MatchWrapper.class, matchWrapper, "goalSystemTime", goalSystemTime);
			matchWrapper.relatedArticle = ContentTeaser$$Parcelable.read(parcel, identityCollection);
			InjectionUtil.setField(MatchWrapper.class, matchWrapper, "previousStatus", (MatchStatusModel) parcel.readParcelable(MatchWrapper$$Parcelable.class.getClassLoader()));
			// competitionId and then id, matching the last two strings written.
			BaseTeaser$$PackageHelper.accessBaseTeaser$FS$competitionId(matchWrapper, parcel.readString());
			BaseTeaser$$PackageHelper.accessBaseTeaser$FS$id(matchWrapper, parcel.readString());
			// Registers the instance under the key read from the stream, the key that later
			// references in this parcel carry.
			identityCollection.put(identity, matchWrapper);
			return matchWrapper;
		}
	}

}
