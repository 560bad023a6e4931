/*
 * Rebuilds SpliceInsertCommand objects by handing the incoming Parcel to that class's Parcel
 * constructor, and supplies correctly typed arrays of a given size for Android's Parcelable
 * unmarshalling.
 */
package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.extractor.metadata.scte35.SpliceInsertCommand;

/** Creates a {@link SpliceInsertCommand} from a {@link Parcel}. */
public final class SpliceInsertCommandCreator implements Parcelable.Creator<SpliceInsertCommand> {

  @Override
  public SpliceInsertCommand createFromParcel(Parcel in) {
    return new SpliceInsertCommand(in);
  }

  @Override
  public SpliceInsertCommand[] newArray(int size) {
    return new SpliceInsertCommand[size];
  }
}
