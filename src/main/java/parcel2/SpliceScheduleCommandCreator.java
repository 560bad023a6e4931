/*
 * Rebuilds SpliceScheduleCommand objects by handing the incoming Parcel to that class's Parcel
 * constructor, and supplies correctly typed arrays of a given size for Android's Parcelable
 * unmarshalling.
 */
package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.extractor.metadata.scte35.SpliceScheduleCommand;

/** Creates a {@link SpliceScheduleCommand} from a {@link Parcel}. */
public final class SpliceScheduleCommandCreator implements Parcelable.Creator<SpliceScheduleCommand> {

  @Override
  public SpliceScheduleCommand createFromParcel(Parcel in) {
    return new SpliceScheduleCommand(in);
  }

  @Override
  public SpliceScheduleCommand[] newArray(int size) {
    return new SpliceScheduleCommand[size];
  }
}
