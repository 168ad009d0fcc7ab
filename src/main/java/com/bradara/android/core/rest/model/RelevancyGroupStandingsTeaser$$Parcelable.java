/*
 * Writes a RelevancyGroupStandingsTeaser into an Android Parcel and rebuilds it from one, using
 * the Parceler library's ParcelWrapper contract. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection, then hand off to the static write and read methods. Those methods pass the
 * same collection on to RelevancyGroupTeaser$$Parcelable for the nested group, so an object shared
 * across the graph is written once and read back as one instance. The read order must match the
 * write order exactly: identity key, group, competitionId, id.
 */
package com.bradara.android.core.rest.model;

import android.os.Parcelable;

import com.bradara.android.core.rest.model.feeditem.BaseTeaser$$PackageHelper;
import com.bradara.android.core.rest.model.group.RelevancyGroupTeaser$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class RelevancyGroupStandingsTeaser$$Parcelable
    implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.RelevancyGroupStandingsTeaser>
{

  private com.bradara.android.core.rest.model.RelevancyGroupStandingsTeaser relevancyGroupStandingsTeaser$$0;

  public RelevancyGroupStandingsTeaser$$Parcelable(com.bradara.android.core.rest.model.RelevancyGroupStandingsTeaser relevancyGroupStandingsTeaser$$2)
  {
    relevancyGroupStandingsTeaser$$0 = relevancyGroupStandingsTeaser$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags$$0)
  {
    write(relevancyGroupStandingsTeaser$$0, parcel$$0, flags$$0, new IdentityCollection());
  }

  public static void write(com.bradara.android.core.rest.model.RelevancyGroupStandingsTeaser relevancyGroupStandingsTeaser$$1, android.os.Parcel parcel$$1, int flags$$1, org.parceler.IdentityCollection identityCollection$$0)
  {
    // getKey returns -1 for an object not yet seen in this collection; any other value means it
    // was already written, so only its key goes into the parcel as a back-reference.
    int identity$$0 = identityCollection$$0.getKey(relevancyGroupStandingsTeaser$$1);
    if (identity$$0 != -1)
    {
      parcel$$1.writeInt(identity$$0);
    }
    else
    {
      // On first sight the object is registered, and the key from put is written ahead of its
      // fields so read can tell a full record from a back-reference. Registering before writing
      // group means a reference back to this teaser from inside the group becomes a key, not
      // endless recursion.
      parcel$$1.writeInt(identityCollection$$0.put(relevancyGroupStandingsTeaser$$1));
      RelevancyGroupTeaser$$Parcelable.write(relevancyGroupStandingsTeaser$$1.group, parcel$$1, flags$$1, identityCollection$$0);
      // competitionId and id are fields of BaseTeaser reached through the package helper, so their
      // write order here is part of the parcel layout that read expects.
      parcel$$1.writeString(BaseTeaser$$PackageHelper.accessBaseTeaser$FG$competitionId(relevancyGroupStandingsTeaser$$1));
      parcel$$1.writeString(BaseTeaser$$PackageHelper.accessBaseTeaser$FG$id(relevancyGroupStandingsTeaser$$1));
    }
  }

  @Override
  public com.bradara.android.core.rest.model.RelevancyGroupStandingsTeaser getParcel()
  {
    return relevancyGroupStandingsTeaser$$0;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public static com.bradara.android.core.rest.model.RelevancyGroupStandingsTeaser read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityCollection$$3)
  {
    int identity$$1 = parcel$$3.readInt();
    // A known key means a back-reference to an instance already read in this pass, so the cached
    // object is returned without reading any further data.
    if (identityCollection$$3.containsKey(identity$$1))
    {
      // A key that is still reserved belongs to an object whose fields are still being read, so
      // the read stops with ParcelerRuntimeException.
      if (identityCollection$$3.isReserved(identity$$1))
      {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bradara.android.core.rest.model.RelevancyGroupStandingsTeaser) identityCollection$$3.get(identity$$1);
    }
    // A slot is reserved and the empty instance stored in it before group is read, so nested reads
    // that point back here can find it.
    int reservation$$0 = identityCollection$$3.reserve();
    com.bradara.android.core.rest.model.RelevancyGroupStandingsTeaser relevancyGroupStandingsTeaser$$3 = new com.bradara.android.core.rest.model.RelevancyGroupStandingsTeaser();
    identityCollection$$3.put(reservation$$0, relevancyGroupStandingsTeaser$$3);
    relevancyGroupStandingsTeaser$$3.group = RelevancyGroupTeaser$$Parcelable.read(parcel$$3, identityCollection$$3);
    BaseTeaser$$PackageHelper.accessBaseTeaser$FS$competitionId(relevancyGroupStandingsTeaser$$3, parcel$$3.readString());
    BaseTeaser$$PackageHelper.accessBaseTeaser$FS$id(relevancyGroupStandingsTeaser$$3, parcel$$3.readString());
    // Storing the finished object under the identity from the parcel lets later back-references
    // with that key resolve to this same instance.
    identityCollection$$3.put(identity$$1, relevancyGroupStandingsTeaser$$3);
    return relevancyGroupStandingsTeaser$$3;
  }

  public static final android.os.Parcelable.Creator<com.bradara.android.core.rest.model.RelevancyGroupStandingsTeaser$$Parcelable> CREATOR = new Creator<com.bradara.android.core.rest.model.RelevancyGroupStandingsTeaser$$Parcelable>()
  {
      @Override
      public com.bradara.android.core.rest.model.RelevancyGroupStandingsTeaser$$Parcelable createFromParcel(android.os.Parcel parcel$$4)
      {
        return new com.bradara.android.core.rest.model.RelevancyGroupStandingsTeaser$$Parcelable(read(parcel$$4, new org.parceler.IdentityCollection()));
      }

      @Override
      public com.bradara.android.core.rest.model.RelevancyGroupStandingsTeaser$$Parcelable[] newArray(int size)
      {
        return new com.bradara.android.core.rest.model.RelevancyGroupStandingsTeaser$$Parcelable[size];
      }
  };
}
