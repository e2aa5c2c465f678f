/*
 * Protobuf-lite message with three optional nested messages (fields 1 to 3), a repeated item
 * message (field 4) and extensions. The stream constructor reads tags until the end marker, merges
 * a repeated singular field into its earlier value, and keeps unrecognised fields as raw bytes;
 * bitField0 bits 0x1, 0x2 and 0x4 record which of fields 1 to 3 were present. isInitialized and
 * getSerializedSize memoize their results, and writeTo runs the size pass before writing.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResponseMessage extends ExtensibleMessage  {
	/**
	 * Tri-state cache for isInitialized: -1 not yet computed, 0 false, 1 true.
	 */
	public byte memoizedIsInitialized;
	/**
	 * Cached serialized size, -1 until getSerializedSize first runs.
	 */
	public int memoizedSize;
	public static final ResponseMessage DEFAULT_INSTANCE;
	public static final MessageParser PARSER;
	public final ByteString unknownFields;
	public int bitField0;
	public PrimaryInfo primaryInfo;
	public SecondaryInfo secondaryInfo;
	public ExtraInfo extraInfo;
	public List items;

	public ResponseMessage(CodedInput input, EntryMap registry) {
		try {
			this.memoizedIsInitialized = -1;
			this.memoizedSize = -1;
			this.primaryInfo = PrimaryInfo.DEFAULT_INSTANCE;
			this.secondaryInfo = SecondaryInfo.DEFAULT_INSTANCE;
			this.extraInfo = ExtraInfo.DEFAULT_INSTANCE;
			this.items = Collections.EMPTY_LIST;
			ByteStringOutput bytes = new ByteStringOutput();
			CodedOutput output = CodedOutput.newInstance(bytes, 1);
			boolean done = false;
			int mutableBits = 0;
			try {
				// Tags: 10 primary info, 18 secondary info, 26 extra info, 34 repeated item.
				while (!done) {
					int tag = input.readTag();
					PrimaryInfoBuilder builder;
					switch (tag) {
					// Any other tag goes to parseUnknownField; when it returns true the break
					// keeps the loop going, otherwise control falls through into case 0 and
					// parsing stops.
					default: {
						if (this.parseUnknownField(input, output, registry, tag)) {
							break;
						}
					}
					case 0: {
						done = true;
						continue;
					}
					case 10: {
						builder = null;
						// When field 1 appeared earlier, the earlier value seeds a builder and the
						// new one is merged over it, so repeats combine instead of replacing.
						if ((this.bitField0 & 0x1) == 0x1) {
							builder = new PrimaryInfoBuilder(3);
							builder.items = StringLists.EMPTY;
							builder.mergePrimaryInfo(this.primaryInfo);
						}
						this.primaryInfo = (PrimaryInfo) input.readMessage(PrimaryInfo.PARSER, registry);
						if (builder != null) {
							builder.mergePrimaryInfo(this.primaryInfo);
							this.primaryInfo = builder.buildPrimaryInfo();
						}
						this.bitField0 |= 0x1;
						continue;
					}
					case 18: {
						PrimaryInfoBuilder builder2 = null;
						if ((this.bitField0 & 0x2) == 0x2) {
							builder2 = new PrimaryInfoBuilder(1);
							builder2.items = Collections.EMPTY_LIST;
							builder2.mergeSecondaryInfo(this.secondaryInfo);
						}
						this.secondaryInfo = (SecondaryInfo) input.readMessage(SecondaryInfo.PARSER, registry);
						if (builder2 != null) {
							builder2.mergeSecondaryInfo(this.secondaryInfo);
							this.secondaryInfo = builder2.buildSecondaryInfo();
						}
						this.bitField0 |= 0x2;
						continue;
					}
					case 26: {
						ExtraInfoBuilder extraBuilder = null;
						if ((this.bitField0 & 0x4) == 0x4) {
							extraBuilder = ExtraInfoBuilder.newBuilder();
							extraBuilder.mergeExtraInfo(this.extraInfo);
						}
						this.extraInfo = (ExtraInfo) input.readMessage(ExtraInfo.PARSER, registry);
						if (extraBuilder != null) {
							extraBuilder.mergeExtraInfo(this.extraInfo);
							this.extraInfo = extraBuilder.buildExtraInfo();
						}
						this.bitField0 |= 0x4;
						continue;
					}
					case 34: {
						// mutableBits 0x8 marks that items was replaced by a fresh ArrayList
						// during this parse, so the shared empty list is never appended to.
						if ((mutableBits & 0x8) != 0x8) {
							this.items = new ArrayList<Object>();
							mutableBits |= 0x8;
						}
						this.items.add(input.readMessage(ItemMessage.PARSER, registry));
						continue;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// The partly parsed message is attached to the exception so a caller can recover
				// the fields read so far.
				e.unfinishedMessage = this;
				throw e;
			} catch (IOException e) {
				InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
				wrapped.unfinishedMessage = this;
				throw wrapped;
			} finally {
				// Runs on success and failure alike: freezes items if it was rebuilt and captures
				// the unknown bytes written so far.
				if ((mutableBits & 0x8) == 0x8) {
					this.items = Collections.unmodifiableList(this.items);
				}
				try {
					output.flush();
				} catch (IOException ex) {}
				finally {
					this.unknownFields = bytes.toByteString();
				}
				this.makeExtensionsImmutable();
			}
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * Takes unknown fields from the builder and resets both caches to -1; the remaining fields are
	 * not assigned here.
	 */
	public ResponseMessage(ResponseBuilder builder) {
		super(builder);
		this.memoizedIsInitialized = -1;
		this.memoizedSize = -1;
		this.unknownFields = builder.unknownFields;
	}

	public ResponseMessage() {
		this.memoizedIsInitialized = -1;
		this.memoizedSize = -1;
		this.unknownFields = ByteString.EMPTY;
	}

	@Override
	public MessageLite getDefaultInstanceForType() {
		return ResponseMessage.DEFAULT_INSTANCE;
	}

	@Override
	public LiteBuilderBase newBuilderForType() {
		return ResponseBuilder.newBuilder();
	}

	@Override
	public LiteBuilderBase toBuilder() {
		ResponseBuilder builder = ResponseBuilder.newBuilder();
		builder.mergeResponse(this);
		return builder;
	}

	@Override
	public final boolean isInitialized() {
		byte v = this.memoizedIsInitialized;
		if (v == 1) {
			return true;
		}
		if (v == 0) {
			return false;
		}
		// Only fields 2 and 3, when present, and every item are checked, then extensions; the
		// first failure caches 0.
		if ((this.bitField0 & 0x2) == 0x2 && !this.secondaryInfo.isInitialized()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		if ((this.bitField0 & 0x4) == 0x4 && !this.extraInfo.isInitialized()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		for (int i = 0; i < this.items.size(); ++i) {
			if (!((ItemMessage) this.items.get(i)).isInitialized()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
		}
		if (!this.extensionsAreInitialized()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		this.memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(final CodedOutput output) {
		// Runs the size pass first so the cached sizes are in place before any field is written.
		this.getSerializedSize();
		final ExtensionWriter writer = new ExtensionWriter(this);
		if ((this.bitField0 & 0x1) == 0x1) {
			output.writeMessage(1, this.primaryInfo);
		}
		if ((this.bitField0 & 0x2) == 0x2) {
			output.writeMessage(2, this.secondaryInfo);
		}
		if ((this.bitField0 & 0x4) == 0x4) {
			output.writeMessage(3, this.extraInfo);
		}
		for (int i = 0; i < this.items.size(); ++i) {
			output.writeMessage(4, (MessageLite) this.items.get(i));
		}
		// Extensions with field numbers below 200 follow field 4, then the raw unknown bytes are
		// appended.
		writer.writeUntil(200, output);
		output.writeRawBytes(this.unknownFields);
	}

	@Override
	public final int getSerializedSize() {
		int cached = this.memoizedSize;
		if (cached != -1) {
			return cached;
		}
		int size = 0;
		if ((this.bitField0 & 0x1) == 0x1) {
			size = CodedOutput.computeMessageSize(1, this.primaryInfo);
		}
		if ((this.bitField0 & 0x2) == 0x2) {
			size += CodedOutput.computeMessageSize(2, this.secondaryInfo);
		}
		if ((this.bitField0 & 0x4) == 0x4) {
			size += CodedOutput.computeMessageSize(3, this.extraInfo);
		}
		for (int i = 0; i < this.items.size(); ++i) {
			size += CodedOutput.computeMessageSize(4, (MessageLite) this.items.get(i));
		}
		size += this.extensionsSerializedSize();
		// Each computeMessageSize counts tag, length prefix and body; the total adds extension and
		// unknown-field bytes and is cached.
		return this.memoizedSize = size + this.unknownFields.size();
	}

	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}

	static {
		// Creates the shared parser and a default instance whose nested fields are the default
		// messages and whose item list is empty, with no presence bits set.
		PARSER = new MessageParser(17);
		(DEFAULT_INSTANCE = new ResponseMessage()).primaryInfo = PrimaryInfo.DEFAULT_INSTANCE;
		ResponseMessage.DEFAULT_INSTANCE.secondaryInfo = SecondaryInfo.DEFAULT_INSTANCE;
		ResponseMessage.DEFAULT_INSTANCE.extraInfo = ExtraInfo.DEFAULT_INSTANCE;
		ResponseMessage.DEFAULT_INSTANCE.items = Collections.EMPTY_LIST;
	}
}
