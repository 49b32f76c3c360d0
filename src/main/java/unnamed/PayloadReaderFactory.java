/*
 * Maps numeric stream types to QH readers, most wrapped in JH, while bits of the flags given at
 * construction disable some types or change how caption formats are chosen. Caption formats come
 * from a default list fixed in the constructor or, for readers handed an NH, from descriptor bytes
 * in the stream info. isFlagSet tests a mask, so callers pass one bit such as 32.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PayloadReaderFactory implements QH.c {
   public final List<Format> closedCaptionFormats;
   public final int flags;

   public PayloadReaderFactory(int flags) {
      List<Format> singletonList;
      List emptyFormats = Collections.emptyList();
      this.flags = flags;
      // The starting list is always empty, so the default becomes one CEA-608 text format unless
      // flag 32 is set, in which case it stays empty.
      if (!this.isFlagSet(32) && emptyFormats.isEmpty()) {
         singletonList = Collections.singletonList(Format.createTextSampleFormat(null, "application/cea-608", 0, null, null));
      } else {
         singletonList = emptyFormats;
      }

      this.closedCaptionFormats = singletonList;
   }

   public SparseArray<QH> a() {
      return new SparseArray<>();
   }

   /**
    * Returns null for unsupported types or when a flag disables a type. 2→BH; 3,4→AdtsReader; 15→wH unless
    * flag 2; 17→GH unless flag 2; 21→FH; 27→DH unless flag 4; 36→EH; 89→zH; 129,135→AdtsReader2;
    * 130,138→yH; 134→MH(OH) unless flag 16.
    */
   public QH a(int streamType, QH.b info) {
      if (streamType == 2) {
         return new JH(new BH());
      } else if (streamType != 3 && streamType != 4) {
         if (streamType != 15) {
            if (streamType == 17) {
               if (!this.isFlagSet(2)) {
                  return new JH(new GH(info.b));
               }
            } else if (streamType != 21) {
               if (streamType != 27) {
                  if (streamType != 36) {
                     if (streamType != 89) {
                        // The labeled block lets 130 and 138 break out past the AdtsReader2 return
                        // and reach yH, while 129 and 135 fall through to AdtsReader2 and other
                        // types return null.
                        label59 : {
                           if (streamType != 138) {
                              if (streamType != 129) {
                                 if (streamType == 130) {
                                    break label59;
                                 }
                                 if (streamType == 134) {
                                    return !this.isFlagSet(16) ? new MH(new OH()) : null;
                                 }
                                 if (streamType != 135) {
                                    return null;
                                 }
                              }

                              return new JH(new AdtsReader2(info.b));
                           }
                        }

                        return new JH(new yH(info.b));
                     }

                     return new JH(new zH(info.c));
                  }

                  return new JH(new EH(this.parseClosedCaptionDescriptor(info)));
               }

               if (!this.isFlagSet(4)) {
                  return new JH(new DH(this.parseClosedCaptionDescriptor(info), this.isFlagSet(1), this.isFlagSet(8)));
               }

               return null;
            } else {
               return new JH(new FH());
            }
         } else if (!this.isFlagSet(2)) {
            return new JH(new wH(false, info.b));
         }

         // Reached for types 15 and 17 when flag 2 is set.
         return null;
      } else {
         return new JH(new AdtsReader(info.b));
      }
   }

   public final NH parseClosedCaptionDescriptor(QH.b info) {
      // With flag 32 set the descriptors are not read and the constructor's list, then empty, is
      // used.
      if (this.isFlagSet(32)) {
         return new NH(this.closedCaptionFormats);
      }
      ByteReader reader = new ByteReader(info.d);
      List<Format> formats = this.closedCaptionFormats;
      // Each descriptor is a tag byte, a length byte and that many payload bytes; position marks
      // the payload end, so setPosition skips anything the tag handling left unread.
      while (reader.remaining() > 0) {
         int type = reader.readUnsignedByte();
         int length = reader.readUnsignedByte();
         int position = reader.position + length;
         // A tag-134 descriptor replaces the formats list, so with several the last one wins and
         // with none the default list is returned.
         if (type == 134) {
            formats = new ArrayList<>();
            // Only the low five bits give the entry count, e.g. 0xE2 yields 2 entries, each read
            // as six bytes: three of language, one service byte, two skipped.
            int count = reader.readUnsignedByte() & 0x1f;
            for (int i = 0; i < count; i++) {
               String language = reader.readUtf8(3);
               int captionService = reader.readUnsignedByte();
               boolean service708 = (captionService & 0x80) != 0;
               String mimeType;
               int serviceNumber;
               // A set top bit selects CEA-708 with the low six bits as service number, e.g. 0x85
               // gives service 5; otherwise CEA-608 with service 1.
               if (service708) {
                  mimeType = "application/cea-708";
                  serviceNumber = captionService & 0x3f;
               } else {
                  mimeType = "application/cea-608";
                  serviceNumber = 1;
               }
               formats.add(Format.createTextSampleFormat(null, mimeType, null, -1, 0, language, serviceNumber, null));
               reader.skip(2);
            }
         }
         reader.setPosition(position);
      }
      return new NH(formats);
   }

   public final boolean isFlagSet(int bit) {
      return (bit & this.flags) != 0;
   }
}
