/*
 * Writes a Round and the objects it holds into an Android Parcel and reads it back with the
 * Parceler library. write and read walk the fields in the same fixed order and share one
 * IdentityCollection with the metadata, date range, leg and match-day writers, so shared objects
 * keep their identity. Null is encoded per kind: a null reference or list becomes the int -1, a
 * nullable Integer becomes a flag int followed by the value, and an enum becomes its name or a
 * null string. Any change to the field order in one method must be mirrored in the other.
 */
package com.bradara.android.core.rest.model;

import android.os.Parcelable;

import com.bradara.android.core.rest.model.match.MatchDay;
import com.bradara.android.core.rest.model.match.MatchDay$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Round$$Parcelable
    implements Parcelable, ParcelWrapper<com.bradara.android.core.rest.model.Round>
{

  private com.bradara.android.core.rest.model.Round round$$0;

  public Round$$Parcelable(com.bradara.android.core.rest.model.Round round$$2)
  {
    round$$0 = round$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags$$0)
  {
    write(round$$0, parcel$$0, flags$$0, new IdentityCollection());
  }

  public static void write(com.bradara.android.core.rest.model.Round round$$1, android.os.Parcel parcel$$1, int flags$$1, org.parceler.IdentityCollection identityCollection$$0)
  {
    // A key other than -1 means this round was already written through this collection, so only
    // that key is written.
    int identity$$0 = identityCollection$$0.getKey(round$$1);
    if (identity$$0 != -1)
    {
      parcel$$1.writeInt(identity$$0);
    }
    else
    {
      parcel$$1.writeInt(identityCollection$$0.put(round$$1));
      // Enums travel by name, and null as a null string; read turns the name back with
      // Enum.valueOf.
      parcel$$1.writeString(round$$1.secondaryType == null ? (java.lang.String) null : round$$1.secondaryType.name());
      RoundMetaData$$Parcelable.write(round$$1.metaData, parcel$$1, flags$$1, identityCollection$$0);
      DateRange$$Parcelable.write(round$$1.dateRange, parcel$$1, flags$$1, identityCollection$$0);
      // A list is written as its size followed by each element; -1 marks a null list, so a null
      // list and an empty one (size 0) stay distinct.
      if (round$$1.legs == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(round$$1.legs.size());
        for (Leg leg$$0 : round$$1.legs)
        {
          Leg$$Parcelable.write(leg$$0, parcel$$1, flags$$1, identityCollection$$0);
        }
      }
      // Dates go through writeSerializable, so read casts the result of readSerializable back to
      // Date.
      parcel$$1.writeSerializable(round$$1.dateTo);
      parcel$$1.writeString(round$$1.activeMatchDayId);
      parcel$$1.writeSerializable(round$$1.dateFrom);
      if (round$$1.matchDays == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(round$$1.matchDays.size());
        for (MatchDay matchDay$$0 : round$$1.matchDays)
        {
          MatchDay$$Parcelable.write(matchDay$$0, parcel$$1, flags$$1, identityCollection$$0);
        }
      }
      // A nullable Integer costs one or two ints: null writes only -1, while 2 writes 1 and then
      // 2.
      if (round$$1.activeLegNumber == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(round$$1.activeLegNumber);
      }
      parcel$$1.writeString(round$$1.mode == null ? (java.lang.String) null : round$$1.mode.name());
      parcel$$1.writeString(round$$1.phase == null ? (java.lang.String) null : round$$1.phase.name());
      parcel$$1.writeString(round$$1.modeType == null ? (java.lang.String) null : round$$1.modeType.name());
      parcel$$1.writeString(round$$1.displayName);
      // The primitive boolean is written as 1 or 0, with no null case.
      parcel$$1.writeInt(round$$1.active ? 1 : 0);
      if (round$$1.orderInCompetition == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(round$$1.orderInCompetition);
      }
      parcel$$1.writeString(round$$1.id);
      parcel$$1.writeString(round$$1.displayShortName);
    }
  }

  @Override
  public com.bradara.android.core.rest.model.Round getParcel()
  {
    return round$$0;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public static com.bradara.android.core.rest.model.Round read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityCollection$$2)
  {
    // Same identity scheme as write: a known key returns the cached Round, and a still-reserved
    // key throws.
    int identity$$1 = parcel$$2.readInt();
    if (identityCollection$$2.containsKey(identity$$1))
    {
      if (identityCollection$$2.isReserved(identity$$1))
      {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.bradara.android.core.rest.model.Round) identityCollection$$2.get(identity$$1);
    }
    // The empty Round is stored under a reserved slot before its children are read, so legs or
    // match days that refer back to it resolve to this instance.
    int reservation$$0 = identityCollection$$2.reserve();
    com.bradara.android.core.rest.model.Round round$$3 = new com.bradara.android.core.rest.model.Round();
    identityCollection$$2.put(reservation$$0, round$$3);
    String string$$0 = parcel$$2.readString();
    // Enum.valueOf throws IllegalArgumentException for a name that is not a constant of the enum.
    round$$3.secondaryType = string$$0 == null ? null : (com.bradara.android.core.rest.model.Round.SecondaryType) Enum.valueOf(com.bradara.android.core.rest.model.Round.SecondaryType.class, string$$0);
    round$$3.metaData = RoundMetaData$$Parcelable.read(parcel$$2, identityCollection$$2);
    round$$3.dateRange = DateRange$$Parcelable.read(parcel$$2, identityCollection$$2);
    int int$$0 = parcel$$2.readInt();
    java.util.ArrayList<Leg> list$$0;
    // Any negative count gives a null list; 0 gives an empty ArrayList. For a count of 2, two Leg
    // records are read in the order they were written.
    if (int$$0 < 0)
    {
      list$$0 = null;
    }
    else
    {
      list$$0 = new java.util.ArrayList<Leg>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++)
      {
        list$$0.add(Leg$$Parcelable.read(parcel$$2, identityCollection$$2));
      }
    }
    round$$3.legs = list$$0;
    round$$3.dateTo = (java.util.Date) parcel$$2.readSerializable();
    round$$3.activeMatchDayId = parcel$$2.readString();
    round$$3.dateFrom = (java.util.Date) parcel$$2.readSerializable();
    int int$$2 = parcel$$2.readInt();
    java.util.ArrayList<MatchDay> list$$1;
    if (int$$2 < 0)
    {
      list$$1 = null;
    }
    else
    {
      list$$1 = new java.util.ArrayList<MatchDay>(int$$2);
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++)
      {
        list$$1.add(MatchDay$$Parcelable.read(parcel$$2, identityCollection$$2));
      }
    }
    round$$3.matchDays = list$$1;
    int int$$4 = parcel$$2.readInt();
    // The value int is read only when the flag is not negative, which mirrors write skipping it
    // for null; reading it in every case would shift every later field.
    round$$3.activeLegNumber = int$$4 < 0 ? null : Integer.valueOf(parcel$$2.readInt());
    String string$$1 = parcel$$2.readString();
    round$$3.mode = string$$1 == null ? null : (com.bradara.android.core.rest.model.Round.Mode) Enum.valueOf(com.bradara.android.core.rest.model.Round.Mode.class, string$$1);
    String string$$2 = parcel$$2.readString();
    round$$3.phase = string$$2 == null ? null : (CompetitionPhase) Enum.valueOf(CompetitionPhase.class, string$$2);
    String string$$3 = parcel$$2.readString();
    round$$3.modeType = string$$3 == null ? null : (com.bradara.android.core.rest.model.Round.ModeType) Enum.valueOf(com.bradara.android.core.rest.model.Round.ModeType.class, string$$3);
    round$$3.displayName = parcel$$2.readString();
    // Only 1 reads as true; any other int gives false.
    round$$3.active = parcel$$2.readInt() == 1;
    int int$$5 = parcel$$2.readInt();
    round$$3.orderInCompetition = int$$5 < 0 ? null : Integer.valueOf(parcel$$2.readInt());
    round$$3.id = parcel$$2.readString();
    round$$3.displayShortName = parcel$$2.readString();
    // Re-registers the finished round under the identity from the parcel so later back-references
    // with that key get this instance.
    identityCollection$$2.put(identity$$1, round$$3);
    return round$$3;
  }

  public static final android.os.Parcelable.Creator<com.bradara.android.core.rest.model.Round$$Parcelable> CREATOR = new Creator<com.bradara.android.core.rest.model.Round$$Parcelable>()
  {
      @Override
      public com.bradara.android.core.rest.model.Round$$Parcelable createFromParcel(android.os.Parcel parcel$$4)
      {
        return new com.bradara.android.core.rest.model.Round$$Parcelable(read(parcel$$4, new org.parceler.IdentityCollection()));
      }

      @Override
      public com.bradara.android.core.rest.model.Round$$Parcelable[] newArray(int size)
      {
        return new com.bradara.android.core.rest.model.Round$$Parcelable[size];
      }
  };
}
