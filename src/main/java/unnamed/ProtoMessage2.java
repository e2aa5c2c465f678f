/*
 * Protobuf-style message with four optional scalar fields (one an enum qx1), an optional nested
 * my1 message and two repeated lists of ProtoMessage2 parsed with PARSER. The parsing constructor
 * fills fields from a tag stream, sets a bit in bitField0 for each optional field it sees and
 * keeps unrecognised data in unknownFields. b(), c() and f() consult those bits, so only present
 * fields are checked, sized and written, in field-number order. b() and c() cache their answers in
 * the two memoized fields.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoMessage2 extends vn0 {
  public static final y01 PARSER = new y01(14);
  public static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
  /**
   * Presence bits: 1 firstValue, 2 secondValue, 4 mode, 8 nested, 16 extraValue; a field whose bit
   * is clear is skipped by b(), c() and f().
   */
  public int bitField0;
  public int firstValue;
  public List firstList;
  public int secondValue;
  public List secondList;
  public qx1 mode;
  public my1 nested;
  public int extraValue;
  public final cl unknownFields;
  /**
   * -1 means not yet checked; 1 and 0 cache the answer of b().
   */
  public byte memoizedIsInitialized = -1;
  public int memoizedSerializedSize = -1;

  public ProtoMessage2(jt codedInput, ef0 registry) throws fw0 {
    // Local bits 32 and 64 record that firstList or secondList now holds its own ArrayList, so the
    // shared EMPTY_LIST is never added to.
    int i = 0;
    firstValue = 0;
    secondValue = 0;
    mode = qx1.TRUE;
    nested = my1.C;
    extraValue = 0;
    List list = Collections.EMPTY_LIST;
    firstList = list;
    secondList = list;
    bl unknownFieldsBytes = new bl();
    nt unknownFieldsOutput = nt.l(unknownFieldsBytes, 1);
    boolean done = false;
    while (!done) {
      try {
        try {
          int readTag = codedInput.n();
          // Tags follow the protobuf rule field number × 8 + wire type: 8, 16, 24 and 40 are
          // fields 1, 2, 3 and 5 with type 0, while 34, 50 and 58 are fields 4, 6 and 7 with type
          // 2; a zero tag ends the loop.
          if (readTag != 0) {
            if (readTag == 8) {
              this.bitField0 |= 1;
              this.firstValue = codedInput.k();
            } else if (readTag == 16) {
              this.bitField0 |= 2;
              this.secondValue = codedInput.k();
            } else if (readTag == 24) {
              int readInt32 = codedInput.k();
              // Only 0, 1 and 2 map to TRUE, FALSE and NULL; any other number is passed with its
              // tag to B on unknownFieldsOutput, and mode keeps its earlier value.
              qx1 forNumber = readInt32 != 0 ? readInt32 != 1 ? readInt32 != 2 ? null : qx1.NULL : qx1.FALSE : qx1.TRUE;
              if (forNumber == null) {
                unknownFieldsOutput.B(readTag);
                unknownFieldsOutput.B(readInt32);
              } else {
                this.bitField0 |= 4;
                this.mode = forNumber;
              }
            } else if (readTag == 34) {
              ly1 builder = null;
              // A second occurrence of field 4 is merged into the earlier value through my1.r and
              // the builder instead of replacing it.
              if ((this.bitField0 & 8) == 8) {
                my1 current = this.nested;
                current.getClass();
                builder = my1.r(current);
              }
              my1 parsed = (my1) codedInput.g(my1.D, registry);
              this.nested = parsed;
              if (builder != null) {
                builder.i(parsed);
                this.nested = builder.g();
              }
              this.bitField0 |= 8;
            } else if (readTag == 40) {
              this.bitField0 |= 16;
              this.extraValue = codedInput.k();
            } else if (readTag != 50) {
              if (readTag == 58) {
                if ((i & 64) != 64) {
                  this.secondList = new ArrayList();
                  i |= 64;
                }
                this.secondList.add(codedInput.g(PARSER, registry));
              } else if (!codedInput.q(readTag, unknownFieldsOutput)) {
                done = true;
              }
            } else {
              if ((i & 32) != 32) {
                this.firstList = new ArrayList();
                i |= 32;
              }
              this.firstList.add(codedInput.g(PARSER, registry));
            }
          } else {
            done = true;
          }
        } catch (fw0 e) {
          // The partly parsed message is attached to the exception's a field; a plain IOException
          // is first wrapped in fw0 with the same message.
          e.a = this;
          throw e;
        } catch (IOException e2) {
          fw0 invalidMessage = new fw0(e2.getMessage());
          invalidMessage.a = this;
          throw invalidMessage;
        }
      } catch (Throwable th) {
        // Even on failure the lists are made unmodifiable and unknownFields is assigned, so the
        // message attached to the exception has both.
        if ((i & 32) == 32) {
          this.firstList = Collections.unmodifiableList(this.firstList);
        }
        if ((i & 64) == 64) {
          this.secondList = Collections.unmodifiableList(this.secondList);
        }
        try {
          // An IOException from q() is ignored; any other throwable still sets unknownFields
          // before propagating.
          unknownFieldsOutput.q();
        } catch (IOException unused) {
        } catch (Throwable th2) {
          this.unknownFields = unknownFieldsBytes.e();
          throw th2;
        }
        this.unknownFields = unknownFieldsBytes.e();
        throw th;
      }
    }
    if ((i & 32) == 32) {
      this.firstList = Collections.unmodifiableList(this.firstList);
    }
    if ((i & 64) == 64) {
      this.secondList = Collections.unmodifiableList(this.secondList);
    }
    try {
      unknownFieldsOutput.q();
    } catch (IOException unused2) {
    } catch (Throwable th3) {
      this.unknownFields = unknownFieldsBytes.e();
      throw th3;
    }
    this.unknownFields = unknownFieldsBytes.e();
  }

  @Override
  public final boolean b() {
    byte b = this.memoizedIsInitialized;
    if (b == 1) {
      return true;
    }
    if (b == 0) {
      return false;
    }
    // A nested message is checked only when present; each list element is checked recursively, and
    // the first failure caches 0.
    if ((this.bitField0 & 8) == 8 && !this.nested.b()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    for (int i = 0; i < this.firstList.size(); i++) {
      if (!((ProtoMessage2) this.firstList.get(i)).b()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
    }
    for (int i2 = 0; i2 < this.secondList.size(); i2++) {
      if (!((ProtoMessage2) this.secondList.get(i2)).b()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final int c() {
    int i = this.memoizedSerializedSize;
    if (i != -1) {
      return i;
    }
    // Each present field adds nt's size for its field number; e.g. with only bits 1 and 4 set, the
    // total is nt.b(1, firstValue) + nt.a(3, mode.a) plus the unknown bytes.
    int fieldsSize = (this.bitField0 & 1) == 1 ? nt.b(1, this.firstValue) + 0 : 0;
    if ((this.bitField0 & 2) == 2) {
      fieldsSize += nt.b(2, this.secondValue);
    }
    if ((this.bitField0 & 4) == 4) {
      fieldsSize += nt.a(3, this.mode.a);
    }
    if ((this.bitField0 & 8) == 8) {
      fieldsSize += nt.d(4, this.nested);
    }
    if ((this.bitField0 & 16) == 16) {
      fieldsSize += nt.b(5, this.extraValue);
    }
    for (int i2 = 0; i2 < this.firstList.size(); i2++) {
      fieldsSize += nt.d(6, (c0) this.firstList.get(i2));
    }
    for (int i3 = 0; i3 < this.secondList.size(); i3++) {
      fieldsSize += nt.d(7, (c0) this.secondList.get(i3));
    }
    int size = this.unknownFields.size() + fieldsSize;
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final on0 d() {
    return px1.g();
  }

  @Override
  public final on0 e() {
    px1 builder = px1.g();
    builder.h(this);
    return builder;
  }

  @Override
  public final void f(nt codedOutput) {
    // c() runs first, its result unused, so memoizedSerializedSize is filled before any bytes are
    // written; fields then go out in the order c() sums them.
    c();
    if ((this.bitField0 & 1) == 1) {
      codedOutput.s(1, this.firstValue);
    }
    if ((this.bitField0 & 2) == 2) {
      codedOutput.s(2, this.secondValue);
    }
    if ((this.bitField0 & 4) == 4) {
      codedOutput.r(3, this.mode.a);
    }
    if ((this.bitField0 & 8) == 8) {
      codedOutput.u(4, this.nested);
    }
    if ((this.bitField0 & 16) == 16) {
      codedOutput.s(5, this.extraValue);
    }
    for (int i = 0; i < this.firstList.size(); i++) {
      codedOutput.u(6, (c0) this.firstList.get(i));
    }
    for (int i2 = 0; i2 < this.secondList.size(); i2++) {
      codedOutput.u(7, (c0) this.secondList.get(i2));
    }
    codedOutput.x(this.unknownFields);
  }

  static {
    // Static initializers run in textual order, so DEFAULT_INSTANCE already exists here and
    // receives the defaults the parsing constructor also sets.
    DEFAULT_INSTANCE.firstValue = 0;
    DEFAULT_INSTANCE.secondValue = 0;
    DEFAULT_INSTANCE.mode = qx1.TRUE;
    DEFAULT_INSTANCE.nested = my1.C;
    DEFAULT_INSTANCE.extraValue = 0;
    List list = Collections.EMPTY_LIST;
    DEFAULT_INSTANCE.firstList = list;
    DEFAULT_INSTANCE.secondList = list;
  }

  public ProtoMessage2() {
    cl byteString = cl.a;
    this.unknownFields = byteString;
  }

  /**
   * Only unknownFields is taken from the builder here, from builder.a.
   */
  public ProtoMessage2(px1 builder) {
    this.unknownFields = builder.a;
  }
}
