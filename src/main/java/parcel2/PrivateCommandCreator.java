/*
 * Rebuilds PrivateCommand objects by passing a Parcel to that class's Parcel constructor, and
 * allocates arrays of the requested size for Android's Parcelable unmarshalling.
 */
package parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.extractor.metadata.scte35.PrivateCommand;

/** Creates a {@link PrivateCommand} from a {@link Parcel}. */
public final class PrivateCommandCreator implements Parcelable.Creator<PrivateCommand> {

  @Override
  public PrivateCommand createFromParcel(Parcel in) {
    return new PrivateCommand(in);
  }

  @Override
  public PrivateCommand[] newArray(int size) {
    return new PrivateCommand[size];
  }
}
