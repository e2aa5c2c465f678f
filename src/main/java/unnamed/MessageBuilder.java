/*
 * Builder for two protobuf-lite message types chosen by the type field: 0 selects TypeAMessage,
 * any other value TypeBMessage. build, clone and both mergeFrom overloads dispatch on that field
 * to the matching build and merge helpers. bitField tracks two facts whose bit positions swap
 * between the types: whether sortOrder was set and whether items is a private mutable copy the
 * builder may append to. Building freezes items and drops ownership, so the next merge copies the
 * list before adding.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends LiteBuilderBase implements BuildableBuilder {
	public final int type;
	public int bitField;
	public int sortOrder;
	public List items;

	public MessageBuilder(int type) {
		super();
		this.type=type;
		
	}

	/**
	 * Builds a snapshot and throws UnsupportedModeException when it reports isInitialized false;
	 * the builder keeps its state either way.
	 */
	@Override
	public MessageLite build() {
		switch (this.type) {
		case 0:
			TypeAMessage i = this.buildTypeA();
			if (!i.isInitialized()) {
				throw new UnsupportedModeException();
			}
			return i;
		default:
			TypeBMessage i2 = this.buildTypeB();
			if (!i2.isInitialized()) {
				throw new UnsupportedModeException();
			}
			return i2;
		}
	}

	/**
	 * Copies by building a snapshot and merging it into a fresh builder; only the TypeB copy
	 * resets sortOrder to -1 before merging.
	 */
	@Override
	public Object clone() {
		switch (this.type) {
		case 0:
			MessageBuilder i = new MessageBuilder(0);
			i.items = Collections.EMPTY_LIST;
			i.mergeTypeA(this.buildTypeA());
			return i;
		default:
			MessageBuilder ib = new MessageBuilder(1);
			ib.items = Collections.EMPTY_LIST;
			ib.sortOrder = -1;
			ib.mergeTypeB(this.buildTypeB());
			return ib;
		}
	}

	@Override
	public MessageBuilder mergeFrom(CodedInputStream input, EntryMap registry) {
		try {
			switch (this.type) {
			case 0: {
				TypeAMessage i;
				TypeAMessage partial = null;
				try {
					try {
						i = new TypeAMessage(input, registry);
					} catch (ParseFailure d) {
						// The exception carries the fields read before the error, which are merged
						// into this builder before the exception propagates.
						partial = (TypeAMessage) d.unfinishedMessage;
						throw d;
					}
				} catch (Throwable e) {
					// Keep whatever was parsed before the failure.
					if (partial != null) {
						this.mergeTypeA(partial);
					}
					throw e;
				}
				this.mergeTypeA(i);
				return this;
			}
			default: {
				TypeBMessage j;
				TypeBMessage partial = null;
				try {
					try {
						j = new TypeBMessage(input, registry);
					} catch (ParseFailure d2) {
						partial = (TypeBMessage) d2.unfinishedMessage;
						throw d2;
					}
				} catch (Throwable e) {
					if (partial != null) {
						this.mergeTypeB(partial);
					}
					throw e;
				}
				this.mergeTypeB(j);
				return this;
			}
			}
		} catch (Throwable t) {
			// rethrowUnchecked lets a checked exception from parsing escape without being declared
			// or wrapped.
			throw rethrowUnchecked(t);
		}
	}

	@Override
	public MessageBuilder mergeFrom(MessageLite message) {
		switch (this.type) {
		case 0:
			this.mergeTypeA((TypeAMessage) message);
			return this;
		default:
			this.mergeTypeB((TypeBMessage) message);
			return this;
		}
	}

	/**
	 * Bit 0x1 here means sortOrder was set and becomes the message's bit 0x1; bit 0x2 means items
	 * is owned, so the list is wrapped unmodifiable and ownership cleared before message and
	 * builder share it.
	 */
	public TypeAMessage buildTypeA() {
		TypeAMessage i = new TypeAMessage(this);
		int tmpv = 0;
		int tmp = this.bitField;
		if ((this.bitField & 0x1) == 0x1) {
			tmpv = (0x0 | 0x1);
		}
		i.sortOrder = this.sortOrder;
		if ((tmp & 0x2) == 0x2) {
			this.items = Collections.unmodifiableList(this.items);
			this.bitField &= 0xFFFFFFFD;
		}
		i.items = this.items;
		i.bitField0 = tmpv;
		return i;
	}

	public TypeBMessage buildTypeB() {
		TypeBMessage j = new TypeBMessage(this);
		int tmpv = 0;
		int tmp = this.bitField;
		// In TypeB mode the bits are swapped: 0x1 marks an owned items list and 0x2 a set
		// sortOrder.
		if ((tmp & 0x1) == 0x1) {
			this.items = Collections.unmodifiableList(this.items);
			this.bitField &= 0xFFFFFFFE;
		}
		j.items = this.items;
		if ((tmp & 0x2) == 0x2) {
			tmpv |= 0x1;
		}
		j.sortOrder = this.sortOrder;
		j.bitField0 = tmpv;
		return j;
	}

	public void mergeTypeA(TypeAMessage i) {
		if (i == TypeAMessage.DEFAULT_INSTANCE) {
			return;
		}
		if ((i.bitField0 & 0x1) == 0x1) {
			int v = i.sortOrder;
			this.bitField |= 0x1;
			this.sortOrder = v;
		}
		// Example: the builder holds shared [a] with the owned bit clear and merges [b]; it copies
		// [a] into a new ArrayList, sets the bit and appends, giving [a, b]. An empty builder list
		// simply adopts the incoming one.
		if (!i.items.isEmpty()) {
			if (this.items.isEmpty()) {
				this.items = i.items;
				this.bitField &= 0xFFFFFFFD;
			} else {
				if ((this.bitField & 0x2) != 0x2) {
					this.items = new ArrayList(this.items);
					this.bitField |= 0x2;
				}
				this.items.addAll(i.items);
			}
		}
		this.unknownFields = this.unknownFields.concat(i.unknownFields);
	}

	public void mergeTypeB(TypeBMessage j) {
		if (j == TypeBMessage.DEFAULT_INSTANCE) {
			return;
		}
		if (!j.items.isEmpty()) {
			if (this.items.isEmpty()) {
				this.items = j.items;
				this.bitField &= 0xFFFFFFFE;
			} else {
				if ((this.bitField & 0x1) != 0x1) {
					this.items = new ArrayList(this.items);
					this.bitField |= 0x1;
				}
				this.items.addAll(j.items);
			}
		}
		if ((j.bitField0 & 0x1) == 0x1) {
			int v = j.sortOrder;
			this.bitField |= 0x2;
			this.sortOrder = v;
		}
		this.unknownFields = this.unknownFields.concat(j.unknownFields);
	}

	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
