/*
 * Builds a readable label for a media Format from string resources. The track type comes from the
 * sample MIME type, or failing that from the codecs, and then from the dimensions or audio fields.
 * Video labels combine resolution and bitrate, audio labels combine language, channel layout and
 * bitrate, and any other type uses the language alone. joinParts drops empty pieces and nests the
 * rest through the list-format resource. An empty label becomes the unknown-track string.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

import mix.mixupload.R;

public class TrackNameFormatter implements TrackNameProvider {
   public final Resources resources;

   public TrackNameFormatter(Resources resources) {
      // Fails at construction rather than at the first resource lookup.
      if (resources == null) {
         throw new NullPointerException();
      } else {
         this.resources = resources;
      }
   }

   public final String formatBitrate(Format format) {
      int bitrate = format.bitrate;
      // -1 means unknown and gives "", which joinParts drops. Otherwise the value is passed in
      // Mbps: 1,500,000 becomes 1.5.
      return bitrate == -1 ? "" : this.resources.getString(R.string.exo_track_bitrate, new Object[]{(float)bitrate / 1000000.0F});
   }

   public final String formatLanguage(Format format) {
      String language = format.language;
      // "und" is the undetermined language code, so it is treated the same as no language.
      if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
         Locale locale;
         // Locale.forLanguageTag is only available from API 21. The older constructor takes the
         // whole tag as a language.
         if (Util.SDK_INT >= 21) {
            locale = Locale.forLanguageTag(language);
         } else {
            locale = new Locale(language);
         }

         return locale.getDisplayLanguage();
      } else {
         return "";
      }
   }

   public final String joinParts(String... parts) {
      int count = parts.length;
      String result = "";

      // Parts are folded left to right. For example, ["A", "", "C"] gives "A", skips the empty
      // part, then gives list("A", "C"); three non-empty parts give list(list(a, b), c).
      for(int index = 0; index < count; ++index) {
         String part = parts[index];
         if (part.length() > 0) {
            if (TextUtils.isEmpty(result)) {
               result = part;
            } else {
               result = this.resources.getString(R.string.exo_item_list, new Object[]{result, part});
            }
         }
      }

      return result;
   }

   public String formatTrackName(Format format) {
      int trackType = MimeTypes.getTrackType(format.sampleMimeType);
      // -1 means the MIME type gave no type. The branches below treat 2 as video and 1 as audio.
      if (trackType == -1) {
         // Fall back to the codecs and then to the video/audio dimensions
         if (MimeTypes.getVideoMediaMimeType(format.codecs) == null) {
            if (MimeTypes.getAudioMediaMimeType(format.codecs) == null) {
               // Any known dimension makes the track video, and a known channel count or sample
               // rate makes it audio. Otherwise the type stays -1 and only the language is used.
               if (format.width != -1 || format.height != -1) {
                  trackType = 2;
               } else if (format.channelCount == -1 && format.sampleRate == -1) {
                  trackType = -1;
               } else {
                  trackType = 1;
               }
            } else {
               trackType = 1;
            }
         } else {
            trackType = 2;
         }
      }

      String name;
      if (trackType == 2) {
         String[] videoParts = new String[2];
         int width = format.width;
         int height = format.height;
         String empty = "";
         name = empty;
         // The resolution is shown only when both width and height are known; otherwise that part
         // is empty.
         if (width != -1) {
            name = empty;
            if (height != -1) {
               name = this.resources.getString(R.string.exo_track_resolution, new Object[]{width, height});
            }
         }

         videoParts[0] = name;
         videoParts[1] = this.formatBitrate(format);
         name = this.joinParts(videoParts);
      } else if (trackType == 1) {
         String[] audioParts = new String[3];
         audioParts[0] = this.formatLanguage(format);
         int channelCount = format.channelCount;
         name = "";
         // Channel counts map as follows: 1 is mono, 2 is stereo, 6 or 7 is 5.1, 8 is 7.1, and any
         // other count of 3 or more (for example 3) is generic surround. An unknown or zero count
         // gives an empty part.
         if (channelCount != -1 && channelCount >= 1) {
            if (channelCount != 1) {
               if (channelCount != 2) {
                  if (channelCount != 6 && channelCount != 7) {
                     if (channelCount != 8) {
                        name = this.resources.getString(R.string.exo_track_surround);
                     } else {
                        name = this.resources.getString(R.string.exo_track_surround_7_point_1);
                     }
                  } else {
                     name = this.resources.getString(R.string.exo_track_surround_5_point_1);
                  }
               } else {
                  name = this.resources.getString(R.string.exo_track_stereo);
               }
            } else {
               name = this.resources.getString(R.string.exo_track_mono);
            }
         }

         audioParts[1] = name;
         audioParts[2] = this.formatBitrate(format);
         name = this.joinParts(audioParts);
      } else {
         name = this.formatLanguage(format);
      }

      // Reached, for example, by a video track with unknown size and bitrate.
      if (name.length() == 0) {
         name = this.resources.getString(R.string.exo_track_unknown);
      }

      return name;
   }
}
