/*
 * Defines the JSON message exchanged over the socket, with snake_case keys taken from the
 * SerializedName annotations. Decoded frames come from GsonFrameReader and are written back by
 * GsonFrameWriter. Outgoing requests come from create or createRequest, which fill in the frame
 * role and infer the payload code from the JSON shape of the data. Equality and hashing cover all
 * six fields, so frames compare by value.
 */
package app.socket;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonElement;

import com.google.gson.annotations.SerializedName;

public final class SocketFrame {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Every field is nullable because a frame decoded from JSON keeps null for any key the text
     * does not contain.
     */
    @SerializedName("header")
    private final String header;
    @SerializedName("cmd_id")
    private final Integer commandId;
    @SerializedName("cmd_type")
    private final Integer commandType;
    @SerializedName("position")
    private final Integer position;
    @SerializedName("data_type")
    private final Integer dataType;
    @SerializedName("data")
    private final JsonElement data;

    /**
     * Stores the values as given and infers nothing. Unlike createRequest, it leaves the caller to
     * make commandType and dataType match the frame's role and payload.
     */
    public SocketFrame(String header, Integer commandId, Integer commandType, Integer position, Integer dataType, JsonElement data) {
        this.header = header;
        this.commandId = commandId;
        this.commandType = commandType;
        this.position = position;
        this.dataType = dataType;
        this.data = data;
    }

    /**
     * Builds an outgoing request; see Companion.createRequest.
     */
    public static SocketFrame create(String header, int commandId, int position, JsonElement data) {
        return Companion.createRequest(header, commandId, position, data);
    }

    public final JsonElement getData() {
        return this.data;
    }

    public final Integer getCommandId() {
        return this.commandId;
    }

    public final Integer getPosition() {
        return this.position;
    }

    /**
     * Value equality over all six fields in turn, with null equal only to null; two frames built
     * from the same values are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocketFrame)) {
            return false;
        }
        SocketFrame socketFrame = (SocketFrame) obj;
        if (!Intrinsics.areEqual(this.header, socketFrame.header)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commandId, socketFrame.commandId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commandType, socketFrame.commandType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, socketFrame.position)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dataType, socketFrame.dataType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, socketFrame.data)) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field's hash in field order with multiplier 31, counting null as 0, which keeps
     * it consistent with equals. A frame with every field null hashes to 0.
     */
    @Override
    public int hashCode() {
        String header = this.header;
        int dataHash = 0;
        int headerHash = (header == null ? 0 : header.hashCode()) * 31;
        Integer commandId = this.commandId;
        int idHash = (headerHash + (commandId == null ? 0 : commandId.hashCode())) * 31;
        Integer commandType = this.commandType;
        int typeHash = (idHash + (commandType == null ? 0 : commandType.hashCode())) * 31;
        Integer position = this.position;
        int positionHash = (typeHash + (position == null ? 0 : position.hashCode())) * 31;
        Integer dataType = this.dataType;
        int dataTypeHash = (positionHash + (dataType == null ? 0 : dataType.hashCode())) * 31;
        JsonElement data = this.data;
        if (data != null) {
            dataHash = data.hashCode();
        }
        return dataTypeHash + dataHash;
    }

    @Override
    public String toString() {
        return "SocketFrame(header=" + this.header + ", id=" + this.commandId + ", type=" + this.commandType + ", position=" + this.position + ", dataType=" + this.dataType + ", data=" + this.data + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Requires a non-null header and data, so an empty payload must be passed as JsonNull,
         * which is coded as None.
         */
        public final SocketFrame createRequest(String header, int commandId, int position, JsonElement data) {
            DataType dataType;
            Intrinsics.checkNotNullParameter(header, "header");
            Intrinsics.checkNotNullParameter(data, "data");
            // Chooses data_type from the payload's shape. JsonPrimitive 5 gives Integer (1), "abc"
            // gives String (2), and an object gives Json (3). Booleans, arrays and JsonNull fall
            // through to None (0).
            if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isNumber()) {
                dataType = DataType.Integer;
            } else if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
                dataType = DataType.String;
            } else if (data.isJsonObject()) {
                dataType = DataType.Json;
            } else {
                dataType = DataType.None;
            }
            // The cmd_type is always Request, so this factory never builds Response or
            // Notification frames.
            return new SocketFrame(header, Integer.valueOf(commandId), Integer.valueOf(FrameType.Request.getValue()), Integer.valueOf(position), Integer.valueOf(dataType.getValue()), data);
        }
    }
}
