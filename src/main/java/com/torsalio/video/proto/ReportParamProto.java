package com.torsalio.video.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ReportParamProto {
  private ReportParamProto() {}

  /**
   * This file declares no extensions, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Protobuf type {@code ReportParamProto.ReportParams}
   */
  public static final class ReportParams extends
      GeneratedMessageLite<ReportParams, ReportParams.Builder> implements
      ReportParamsOrBuilder {
    private ReportParams() {
      // Starts with the shared empty list; ensureParamsIsMutable copies it on the first add.
      params_ = emptyProtobufList();
    }
    public static final int PARAMS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<ReportParam> params_;
    /**
     * <code>repeated ReportParam params = 1;</code>
     */
    @Override
    public List<ReportParam> getParamsList() {
      // Returns the live list. Once the message is frozen, any attempt to change it through this
      // list throws.
      return params_;
    }
    /**
     * <code>repeated ReportParam params = 1;</code>
     */
    public List<? extends ReportParamOrBuilder>
        getParamsOrBuilderList() {
      return params_;
    }
    /**
     * <code>repeated ReportParam params = 1;</code>
     */
    @Override
    public int getParamsCount() {
      return params_.size();
    }
    /**
     * <code>repeated ReportParam params = 1;</code>
     */
    @Override
    public ReportParam getParams(int index) {
      return params_.get(index);
    }
    /**
     * <code>repeated ReportParam params = 1;</code>
     */
    public ReportParamOrBuilder getParamsOrBuilder(
        int index) {
      return params_.get(index);
    }
    /**
     * The list starts as the shared empty list, and a built message holds a frozen one. Copying
     * before the first change leaves both of those as they were.
     */
    private void ensureParamsIsMutable() {
      if (!params_.isModifiable()) {
        params_ =
            GeneratedMessageLite.mutableCopy(params_);
      }
    }

    /**
     * <code>repeated ReportParam params = 1;</code>
     */
    private void setParams(
        int index, ReportParam value) {
      Objects.requireNonNull(value);
      ensureParamsIsMutable();
      params_.set(index, value);
    }
    /**
     * <code>repeated ReportParam params = 1;</code>
     */
    private void setParams(
        int index, ReportParam.Builder builderForValue) {
      ensureParamsIsMutable();
      // build() takes a snapshot of the builder, so later changes to builderForValue are not seen
      // here.
      params_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated ReportParam params = 1;</code>
     */
    private void addParams(ReportParam value) {
      Objects.requireNonNull(value);
      ensureParamsIsMutable();
      params_.add(value);
    }
    /**
     * <code>repeated ReportParam params = 1;</code>
     */
    private void addParams(
        int index, ReportParam value) {
      Objects.requireNonNull(value);
      ensureParamsIsMutable();
      params_.add(index, value);
    }
    /**
     * <code>repeated ReportParam params = 1;</code>
     */
    private void addParams(
        ReportParam.Builder builderForValue) {
      ensureParamsIsMutable();
      // The element is built at this point, so later changes to builderForValue do not reach the
      // list.
      params_.add(builderForValue.build());
    }
    /**
     * <code>repeated ReportParam params = 1;</code>
     */
    private void addParams(
        int index, ReportParam.Builder builderForValue) {
      ensureParamsIsMutable();
      params_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated ReportParam params = 1;</code>
     */
    private void addAllParams(
        Iterable<? extends ReportParam> values) {
      ensureParamsIsMutable();
      AbstractMessageLite.addAll(
          values, params_);
    }
    /**
     * <code>repeated ReportParam params = 1;</code>
     */
    private void clearParams() {
      // Swaps in the shared empty list instead of clearing in place, so a frozen list held by a
      // built message is left intact.
      params_ = emptyProtobufList();
    }
    /**
     * <code>repeated ReportParam params = 1;</code>
     */
    private void removeParams(int index) {
      ensureParamsIsMutable();
      // Later elements shift down by one. An index out of range throws IndexOutOfBoundsException.
      params_.remove(index);
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Writes one field-1 record per element, in list order. An empty list writes nothing.
      for (int i = 0; i < params_.size(); i++) {
        output.writeMessage(1, params_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      // The size is cached after the first call. This is valid only because a built message no
      // longer changes.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < params_.size(); i++) {
        // Each element costs a tag, a length varint and its own size. For example, an element of 5
        // bytes adds 1 + 1 + 5 = 7.
        size += CodedOutputStream
          .computeMessageSize(1, params_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static ReportParams parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ReportParams parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReportParams parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ReportParams parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReportParams parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ReportParams parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ReportParams parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ReportParams parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ReportParams parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ReportParams parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ReportParams prototype) {
      // Merges prototype onto the defaults, which copies all of its list elements into the new
      // builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code ReportParamProto.ReportParams}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ReportParams, Builder> implements
        ReportParamsOrBuilder {
      // Construct using ReportParamProto.ReportParams.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>repeated ReportParam params = 1;</code>
       */
      @Override
      public List<ReportParam> getParamsList() {
        // Read-only wrapper, so callers can only change the list through the builder methods,
        // which copy before they write.
        return Collections.unmodifiableList(
            instance.getParamsList());
      }
      /**
       * <code>repeated ReportParam params = 1;</code>
       */
      @Override
      public int getParamsCount() {
        return instance.getParamsCount();
      }
      /**
       * <code>repeated ReportParam params = 1;</code>
       */
      @Override
      public ReportParam getParams(int index) {
        return instance.getParams(index);
      }
      /**
       * <code>repeated ReportParam params = 1;</code>
       */
      public Builder setParams(
          int index, ReportParam value) {
        // copyOnWrite runs before every edit so messages already built from this builder stay
        // unchanged. An index out of range fails inside List.set.
        copyOnWrite();
        instance.setParams(index, value);
        return this;
      }
      /**
       * <code>repeated ReportParam params = 1;</code>
       */
      public Builder setParams(
          int index, ReportParam.Builder builderForValue) {
        copyOnWrite();
        instance.setParams(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated ReportParam params = 1;</code>
       */
      public Builder addParams(ReportParam value) {
        copyOnWrite();
        instance.addParams(value);
        return this;
      }
      /**
       * <code>repeated ReportParam params = 1;</code>
       */
      public Builder addParams(
          int index, ReportParam value) {
        copyOnWrite();
        instance.addParams(index, value);
        return this;
      }
      /**
       * <code>repeated ReportParam params = 1;</code>
       */
      public Builder addParams(
          ReportParam.Builder builderForValue) {
        copyOnWrite();
        instance.addParams(builderForValue);
        return this;
      }
      /**
       * <code>repeated ReportParam params = 1;</code>
       */
      public Builder addParams(
          int index, ReportParam.Builder builderForValue) {
        copyOnWrite();
        instance.addParams(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated ReportParam params = 1;</code>
       */
      public Builder addAllParams(
          Iterable<? extends ReportParam> values) {
        // The instance is copied first, then the whole iterable is appended in iteration order.
        copyOnWrite();
        instance.addAllParams(values);
        return this;
      }
      /**
       * <code>repeated ReportParam params = 1;</code>
       */
      public Builder clearParams() {
        copyOnWrite();
        // Replaces the builder's list with the shared empty one. Messages built earlier keep their
        // own elements.
        instance.clearParams();
        return this;
      }
      /**
       * <code>repeated ReportParam params = 1;</code>
       */
      public Builder removeParams(int index) {
        copyOnWrite();
        instance.removeParams(index);
        return this;
      }
    }
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ReportParams other = (ReportParams) arg1;
          // For a merge, other's elements are appended after this list's own elements.
          params_ = visitor.visitList(params_, other.params_);
          if (visitor == MergeFromVisitor.INSTANCE) {
            // no presence bits to merge for a repeated-only message
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Each occurrence of field 1 appends one element, so wire order and duplicates are
                // kept. The list is copied before the first add because the starting list may be
                // the shared frozen one.
                case 10: {
                  if (!params_.isModifiable()) {
                    params_ =
                        GeneratedMessageLite.mutableCopy(params_);
                  }
                  params_.add(
                      input.readMessage(ReportParam.parser(), extensionRegistry));
                  break;
                }
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          break;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the list so that neither the shared default nor a built message can be changed
          // through getParamsList.
          params_.makeImmutable();
          return null;
        }
        case NEW_MUTABLE_INSTANCE: {
          return new ReportParams();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case GET_DEFAULT_INSTANCE: {
          break;
        }
        case GET_PARSER: {
          // Double-checked locking. The volatile PARSER and the class lock together ensure one
          // fully built parser is shared by all threads.
          if (PARSER == null) {
            synchronized (ReportParams.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<ReportParams>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }

    private static final ReportParams DEFAULT_INSTANCE;
    static {
      // Frozen when the class loads; every builder starts from this shared instance, so its list
      // must stay empty.
      DEFAULT_INSTANCE = new ReportParams();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReportParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ReportParams> PARSER;

    public static Parser<ReportParams> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ReportParamsOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>repeated ReportParam params = 1;</code>
     */
    ReportParam getParams(int index);
    /**
     * <code>repeated ReportParam params = 1;</code>
     */
    int getParamsCount();
    /**
     * <code>repeated ReportParam params = 1;</code>
     */
    List<ReportParam> getParamsList();
  }

  /**
   * Protobuf type {@code ReportParamProto.ReportParam}
   */
  public static final class ReportParam extends
      GeneratedMessageLite<ReportParam, ReportParam.Builder> implements
      ReportParamOrBuilder {
    private ReportParam() {
      // Every string starts as "" rather than null. writeTo, getSerializedSize and VISIT call
      // isEmpty on these fields without a null check, and every setter rejects null to keep that
      // true.
      pageEnv_ = "";
      appSource_ = "";
      spanID_ = "";
      event_ = "";
      prePage_ = "";
      curPage_ = "";
      pageRoute_ = "";
    }
    private int bitField0_;
    public static final int PAGEENV_FIELD_NUMBER = 1;
    private String pageEnv_;
    /**
     * <pre>
     *页面环境
     * </pre>
     *
     * <code>string pageEnv = 1;</code>
     * @return The pageEnv.
     */
    public String getPageEnv() {
      return pageEnv_;
    }
    /**
     * <pre>
     *页面环境
     * </pre>
     *
     * <code>string pageEnv = 1;</code>
     * @return The bytes for pageEnv.
     */
    public ByteString
        getPageEnvBytes() {
      // Encodes a new ByteString on every call, so a caller in a loop should keep the result
      // instead of calling again.
      return ByteString.copyFromUtf8(pageEnv_);
    }
    /**
     * <pre>
     *页面环境
     * </pre>
     *
     * <code>string pageEnv = 1;</code>
     * @param value The pageEnv to set.
     */
    private void setPageEnv(
        String value) {
      Objects.requireNonNull(value);
      
      pageEnv_ = value;
    }
    /**
     * <pre>
     *页面环境
     * </pre>
     *
     * <code>string pageEnv = 1;</code>
     */
    private void clearPageEnv() {
      
      // Resets to the default instance's value, which is the empty string, so the field is then
      // left out when writing.
      pageEnv_ = getDefaultInstance().getPageEnv();
    }
    /**
     * <pre>
     *页面环境
     * </pre>
     *
     * <code>string pageEnv = 1;</code>
     * @param value The bytes for pageEnv to set.
     */
    private void setPageEnvBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // Bytes that are not valid UTF-8 are rejected before anything is stored, so the field always
      // holds text that encodes back to the same bytes.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      pageEnv_ = value.toStringUtf8();
    }

    public static final int APPSOURCE_FIELD_NUMBER = 2;
    private String appSource_;
    /**
     * <code>string appSource = 2;</code>
     * @return The appSource.
     */
    public String getAppSource() {
      return appSource_;
    }
    /**
     * <code>string appSource = 2;</code>
     * @return The bytes for appSource.
     */
    public ByteString
        getAppSourceBytes() {
      return ByteString.copyFromUtf8(appSource_);
    }
    /**
     * <code>string appSource = 2;</code>
     * @param value The appSource to set.
     */
    private void setAppSource(
        String value) {
      Objects.requireNonNull(value);
      
      appSource_ = value;
    }
    /**
     * <code>string appSource = 2;</code>
     */
    private void clearAppSource() {
      
      appSource_ = getDefaultInstance().getAppSource();
    }
    /**
     * <code>string appSource = 2;</code>
     * @param value The bytes for appSource to set.
     */
    private void setAppSourceBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      appSource_ = value.toStringUtf8();
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    private long timestamp_;
    /**
     * <pre>
     *时间戳
     * </pre>
     *
     * <code>int64 timestamp = 3;</code>
     * @return The timestamp.
     */
    @Override
    public long getTimestamp() {
      return timestamp_;
    }
    /**
     * <pre>
     *时间戳
     * </pre>
     *
     * <code>int64 timestamp = 3;</code>
     * @param value The timestamp to set.
     */
    private void setTimestamp(long value) {
      
      // Zero is not written to the wire, so it reads back the same as a timestamp that was never
      // set.
      timestamp_ = value;
    }
    /**
     * <pre>
     *时间戳
     * </pre>
     *
     * <code>int64 timestamp = 3;</code>
     */
    private void clearTimestamp() {

      // Zero matches the default, so after this the field is not written.
      timestamp_ = 0L;
    }

    public static final int SPANID_FIELD_NUMBER = 4;
    private String spanID_;
    /**
     * <code>string spanID = 4;</code>
     * @return The spanID.
     */
    public String getSpanID() {
      return spanID_;
    }
    /**
     * <code>string spanID = 4;</code>
     * @return The bytes for spanID.
     */
    public ByteString
        getSpanIDBytes() {
      return ByteString.copyFromUtf8(spanID_);
    }
    /**
     * <code>string spanID = 4;</code>
     * @param value The spanID to set.
     */
    private void setSpanID(
        String value) {
      Objects.requireNonNull(value);
      
      spanID_ = value;
    }
    /**
     * <code>string spanID = 4;</code>
     */
    private void clearSpanID() {
      
      spanID_ = getDefaultInstance().getSpanID();
    }
    /**
     * <code>string spanID = 4;</code>
     * @param value The bytes for spanID to set.
     */
    private void setSpanIDBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      spanID_ = value.toStringUtf8();
    }

    public static final int EVENT_FIELD_NUMBER = 5;
    private String event_;
    /**
     * <pre>
     *事件
     * </pre>
     *
     * <code>string event = 5;</code>
     * @return The event.
     */
    public String getEvent() {
      return event_;
    }
    /**
     * <pre>
     *事件
     * </pre>
     *
     * <code>string event = 5;</code>
     * @return The bytes for event.
     */
    public ByteString
        getEventBytes() {
      return ByteString.copyFromUtf8(event_);
    }
    /**
     * <pre>
     *事件
     * </pre>
     *
     * <code>string event = 5;</code>
     * @param value The event to set.
     */
    private void setEvent(
        String value) {
      Objects.requireNonNull(value);
      
      event_ = value;
    }
    /**
     * <pre>
     *事件
     * </pre>
     *
     * <code>string event = 5;</code>
     */
    private void clearEvent() {
      
      event_ = getDefaultInstance().getEvent();
    }
    /**
     * <pre>
     *事件
     * </pre>
     *
     * <code>string event = 5;</code>
     * @param value The bytes for event to set.
     */
    private void setEventBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      event_ = value.toStringUtf8();
    }

    public static final int EXTEND_FIELD_NUMBER = 6;
    /**
     * Describes each map entry as a sub-message with a string key and a string value, both
     * defaulting to "". It is used to write, size and parse field 6, and sits in its own class so
     * it is only created on first use.
     */
    public static final class ExtendDefaultEntryHolder {
      public static final MapEntryLite<
          String, String> defaultEntry =
              MapEntryLite
              .<String, String>newDefaultInstance(
                  WireFormat.FieldType.STRING,
                  "",
                  WireFormat.FieldType.STRING,
                  "");

      private ExtendDefaultEntryHolder() {}
    }
    private MapFieldLite<
        String, String> extend_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, String>
    internalGetExtend() {
      return extend_;
    }
    private MapFieldLite<String, String>
    internalGetMutableExtend() {
      // The map starts as the shared empty map, or a frozen one after build. It is copied before
      // any write so those are never changed.
      if (!extend_.isMutable()) {
        extend_ = extend_.mutableCopy();
      }
      return extend_;
    }

    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extend = 6;</code>
     */
    @Override

    public int getExtendCount() {
      return internalGetExtend().size();
    }
    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extend = 6;</code>
     */
    @Override

    public boolean containsExtend(
        String key) {
      // Null keys are rejected up front; the map never holds a null key, because putExtend refuses
      // one.
      Objects.requireNonNull(key);
      return internalGetExtend().containsKey(key);
    }
    /**
     * Use {@link #getExtendMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getExtend() {
      return getExtendMap();
    }
    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extend = 6;</code>
     */
    @Override

    public Map<String, String> getExtendMap() {
      return Collections.unmodifiableMap(
          internalGetExtend());
    }
    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extend = 6;</code>
     */
    @Override

    public String getExtendOrDefault(
        String key,
        String defaultValue) {
      Objects.requireNonNull(key);

      MapFieldLite<String, String> map =
          internalGetExtend();
      // containsKey is checked first, so defaultValue is returned only when the key is absent,
      // never in place of a stored value.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     *扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extend = 6;</code>
     */
    @Override

    public String getExtendOrThrow(String key) {
      Objects.requireNonNull(key);

      MapFieldLite<String, String> map =
          internalGetExtend();
      // A missing key throws IllegalArgumentException instead of returning null.
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    private Map<String, String>
    getMutableExtendMap() {
      return internalGetMutableExtend();
    }

    public static final int PREPAGE_FIELD_NUMBER = 7;
    private String prePage_;
    /**
     * <pre>
     *上一页
     * </pre>
     *
     * <code>string prePage = 7;</code>
     * @return The prePage.
     */
    public String getPrePage() {
      return prePage_;
    }
    /**
     * <pre>
     *上一页
     * </pre>
     *
     * <code>string prePage = 7;</code>
     * @return The bytes for prePage.
     */
    public ByteString
        getPrePageBytes() {
      return ByteString.copyFromUtf8(prePage_);
    }
    /**
     * <pre>
     *上一页
     * </pre>
     *
     * <code>string prePage = 7;</code>
     * @param value The prePage to set.
     */
    private void setPrePage(
        String value) {
      Objects.requireNonNull(value);
      
      prePage_ = value;
    }
    /**
     * <pre>
     *上一页
     * </pre>
     *
     * <code>string prePage = 7;</code>
     */
    private void clearPrePage() {
      
      prePage_ = getDefaultInstance().getPrePage();
    }
    /**
     * <pre>
     *上一页
     * </pre>
     *
     * <code>string prePage = 7;</code>
     * @param value The bytes for prePage to set.
     */
    private void setPrePageBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      prePage_ = value.toStringUtf8();
    }

    public static final int CURPAGE_FIELD_NUMBER = 8;
    private String curPage_;
    /**
     * <pre>
     *当前页
     * </pre>
     *
     * <code>string curPage = 8;</code>
     * @return The curPage.
     */
    public String getCurPage() {
      return curPage_;
    }
    /**
     * <pre>
     *当前页
     * </pre>
     *
     * <code>string curPage = 8;</code>
     * @return The bytes for curPage.
     */
    public ByteString
        getCurPageBytes() {
      return ByteString.copyFromUtf8(curPage_);
    }
    /**
     * <pre>
     *当前页
     * </pre>
     *
     * <code>string curPage = 8;</code>
     * @param value The curPage to set.
     */
    private void setCurPage(
        String value) {
      Objects.requireNonNull(value);
      
      curPage_ = value;
    }
    /**
     * <pre>
     *当前页
     * </pre>
     *
     * <code>string curPage = 8;</code>
     */
    private void clearCurPage() {
      
      curPage_ = getDefaultInstance().getCurPage();
    }
    /**
     * <pre>
     *当前页
     * </pre>
     *
     * <code>string curPage = 8;</code>
     * @param value The bytes for curPage to set.
     */
    private void setCurPageBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      curPage_ = value.toStringUtf8();
    }

    public static final int PAGEROUTE_FIELD_NUMBER = 9;
    private String pageRoute_;
    /**
     * <pre>
     *页面路由
     * </pre>
     *
     * <code>string pageRoute = 9;</code>
     * @return The pageRoute.
     */
    public String getPageRoute() {
      return pageRoute_;
    }
    /**
     * <pre>
     *页面路由
     * </pre>
     *
     * <code>string pageRoute = 9;</code>
     * @return The bytes for pageRoute.
     */
    public ByteString
        getPageRouteBytes() {
      return ByteString.copyFromUtf8(pageRoute_);
    }
    /**
     * <pre>
     *页面路由
     * </pre>
     *
     * <code>string pageRoute = 9;</code>
     * @param value The pageRoute to set.
     */
    private void setPageRoute(
        String value) {
      Objects.requireNonNull(value);
      
      pageRoute_ = value;
    }
    /**
     * <pre>
     *页面路由
     * </pre>
     *
     * <code>string pageRoute = 9;</code>
     */
    private void clearPageRoute() {
      
      pageRoute_ = getDefaultInstance().getPageRoute();
    }
    /**
     * <pre>
     *页面路由
     * </pre>
     *
     * <code>string pageRoute = 9;</code>
     * @param value The bytes for pageRoute to set.
     */
    private void setPageRouteBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      pageRoute_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Proto3 rule: an empty string or a zero value is not written, so a field set to "" reads
      // back the same as one never set. Fields are written in field-number order.
      if (!pageEnv_.isEmpty()) {
        output.writeString(1, getPageEnv());
      }
      if (!appSource_.isEmpty()) {
        output.writeString(2, getAppSource());
      }
      if (timestamp_ != 0L) {
        output.writeInt64(3, timestamp_);
      }
      if (!spanID_.isEmpty()) {
        output.writeString(4, getSpanID());
      }
      if (!event_.isEmpty()) {
        output.writeString(5, getEvent());
      }
      // Every map entry is written, even one with an empty key or value, as a separate field-6
      // record. For example, key "a" with value "b" gives tag 50, length 6, then 10 1 'a' 18 1
      // 'b', which is 8 bytes in all.
      for (Map.Entry<String, String> entry
           : internalGetExtend().entrySet()) {
        ExtendDefaultEntryHolder.defaultEntry.serializeTo(
            output, 6, entry.getKey(), entry.getValue());
      }
      if (!prePage_.isEmpty()) {
        output.writeString(7, getPrePage());
      }
      if (!curPage_.isEmpty()) {
        output.writeString(8, getCurPage());
      }
      if (!pageRoute_.isEmpty()) {
        output.writeString(9, getPageRoute());
      }
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 means the size has not been computed yet. The conditions below must match
      // writeTo exactly, otherwise the length prefix an enclosing message writes will disagree
      // with the bytes that follow.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // For example, pageEnv "abc" costs 1 tag byte, 1 length byte and 3 data bytes, so 5 in all.
      if (!pageEnv_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(1, getPageEnv());
      }
      if (!appSource_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(2, getAppSource());
      }
      // int64 is sent as a plain varint, so any negative timestamp costs 10 bytes plus the tag
      // byte.
      if (timestamp_ != 0L) {
        size += CodedOutputStream
          .computeInt64Size(3, timestamp_);
      }
      if (!spanID_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(4, getSpanID());
      }
      if (!event_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(5, getEvent());
      }
      for (Map.Entry<String, String> entry
           : internalGetExtend().entrySet()) {
        size += ExtendDefaultEntryHolder.defaultEntry
            .computeMessageSize(6, entry.getKey(), entry.getValue());
      }
      if (!prePage_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(7, getPrePage());
      }
      if (!curPage_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(8, getCurPage());
      }
      if (!pageRoute_.isEmpty()) {
        size += CodedOutputStream
          .computeStringSize(9, getPageRoute());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static ReportParam parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ReportParam parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReportParam parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ReportParam parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ReportParam parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ReportParam parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ReportParam parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ReportParam parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ReportParam parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ReportParam parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts from the frozen default. The builder copies it before the first change, so the
      // default is never touched.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ReportParam prototype) {
      // Merges prototype onto the defaults, which copies all of its non-empty fields and every map
      // entry.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code ReportParamProto.ReportParam}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ReportParam, Builder> implements
        ReportParamOrBuilder {
      // Construct using ReportParamProto.ReportParam.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *页面环境
       * </pre>
       *
       * <code>string pageEnv = 1;</code>
       * @return The pageEnv.
       */
      @Override
      public String getPageEnv() {
        return instance.getPageEnv();
      }
      /**
       * <pre>
       *页面环境
       * </pre>
       *
       * <code>string pageEnv = 1;</code>
       * @return The bytes for pageEnv.
       */
      @Override
      public ByteString
          getPageEnvBytes() {
        return instance.getPageEnvBytes();
      }
      /**
       * <pre>
       *页面环境
       * </pre>
       *
       * <code>string pageEnv = 1;</code>
       * @param value The pageEnv to set.
       * @return This builder for chaining.
       */
      public Builder setPageEnv(
          String value) {
        // copyOnWrite copies the builder's instance before the change, so messages already
        // returned by build() keep their values.
        copyOnWrite();
        instance.setPageEnv(value);
        return this;
      }
      /**
       * <pre>
       *页面环境
       * </pre>
       *
       * <code>string pageEnv = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearPageEnv() {
        copyOnWrite();
        instance.clearPageEnv();
        return this;
      }
      /**
       * <pre>
       *页面环境
       * </pre>
       *
       * <code>string pageEnv = 1;</code>
       * @param value The bytes for pageEnv to set.
       * @return This builder for chaining.
       */
      public Builder setPageEnvBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPageEnvBytes(value);
        return this;
      }

      /**
       * <code>string appSource = 2;</code>
       * @return The appSource.
       */
      @Override
      public String getAppSource() {
        return instance.getAppSource();
      }
      /**
       * <code>string appSource = 2;</code>
       * @return The bytes for appSource.
       */
      @Override
      public ByteString
          getAppSourceBytes() {
        return instance.getAppSourceBytes();
      }
      /**
       * <code>string appSource = 2;</code>
       * @param value The appSource to set.
       * @return This builder for chaining.
       */
      public Builder setAppSource(
          String value) {
        copyOnWrite();
        instance.setAppSource(value);
        return this;
      }
      /**
       * <code>string appSource = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppSource() {
        copyOnWrite();
        instance.clearAppSource();
        return this;
      }
      /**
       * <code>string appSource = 2;</code>
       * @param value The bytes for appSource to set.
       * @return This builder for chaining.
       */
      public Builder setAppSourceBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAppSourceBytes(value);
        return this;
      }

      /**
       * <pre>
       *时间戳
       * </pre>
       *
       * <code>int64 timestamp = 3;</code>
       * @return The timestamp.
       */
      @Override
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <pre>
       *时间戳
       * </pre>
       *
       * <code>int64 timestamp = 3;</code>
       * @param value The timestamp to set.
       * @return This builder for chaining.
       */
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <pre>
       *时间戳
       * </pre>
       *
       * <code>int64 timestamp = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      /**
       * <code>string spanID = 4;</code>
       * @return The spanID.
       */
      @Override
      public String getSpanID() {
        return instance.getSpanID();
      }
      /**
       * <code>string spanID = 4;</code>
       * @return The bytes for spanID.
       */
      @Override
      public ByteString
          getSpanIDBytes() {
        return instance.getSpanIDBytes();
      }
      /**
       * <code>string spanID = 4;</code>
       * @param value The spanID to set.
       * @return This builder for chaining.
       */
      public Builder setSpanID(
          String value) {
        copyOnWrite();
        instance.setSpanID(value);
        return this;
      }
      /**
       * <code>string spanID = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearSpanID() {
        copyOnWrite();
        instance.clearSpanID();
        return this;
      }
      /**
       * <code>string spanID = 4;</code>
       * @param value The bytes for spanID to set.
       * @return This builder for chaining.
       */
      public Builder setSpanIDBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSpanIDBytes(value);
        return this;
      }

      /**
       * <pre>
       *事件
       * </pre>
       *
       * <code>string event = 5;</code>
       * @return The event.
       */
      @Override
      public String getEvent() {
        return instance.getEvent();
      }
      /**
       * <pre>
       *事件
       * </pre>
       *
       * <code>string event = 5;</code>
       * @return The bytes for event.
       */
      @Override
      public ByteString
          getEventBytes() {
        return instance.getEventBytes();
      }
      /**
       * <pre>
       *事件
       * </pre>
       *
       * <code>string event = 5;</code>
       * @param value The event to set.
       * @return This builder for chaining.
       */
      public Builder setEvent(
          String value) {
        copyOnWrite();
        instance.setEvent(value);
        return this;
      }
      /**
       * <pre>
       *事件
       * </pre>
       *
       * <code>string event = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearEvent() {
        copyOnWrite();
        instance.clearEvent();
        return this;
      }
      /**
       * <pre>
       *事件
       * </pre>
       *
       * <code>string event = 5;</code>
       * @param value The bytes for event to set.
       * @return This builder for chaining.
       */
      public Builder setEventBytes(
          ByteString value) {
        copyOnWrite();
        instance.setEventBytes(value);
        return this;
      }


      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * <code>map&lt;string, string&gt; extend = 6;</code>
       */
      @Override

      public int getExtendCount() {
        // Counts the builder's current map. Reading it does not copy the instance.
        return instance.getExtendMap().size();
      }
      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * <code>map&lt;string, string&gt; extend = 6;</code>
       */
      @Override

      public boolean containsExtend(
          String key) {
        Objects.requireNonNull(key);
        return instance.getExtendMap().containsKey(key);
      }

      @Override
      @Deprecated
      public Map<String, String> getExtend() {
        return getExtendMap();
      }
      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * <code>map&lt;string, string&gt; extend = 6;</code>
       */
      @Override

      public Map<String, String> getExtendMap() {
        return Collections.unmodifiableMap(
            instance.getExtendMap());
      }
      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * <code>map&lt;string, string&gt; extend = 6;</code>
       */
      @Override

      public String getExtendOrDefault(
          String key,
          String defaultValue) {
        Objects.requireNonNull(key);
        Map<String, String> map =
            instance.getExtendMap();
        // defaultValue is returned only when the key is absent. Stored values are never null,
        // because putExtend rejects null.
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * <code>map&lt;string, string&gt; extend = 6;</code>
       */
      @Override

      public String getExtendOrThrow(
          String key) {
        Objects.requireNonNull(key);
        Map<String, String> map =
            instance.getExtendMap();
        if (!map.containsKey(key)) {
          // A missing key throws IllegalArgumentException instead of returning null.
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      public Builder clearExtend() {
        copyOnWrite();
        // getMutableExtendMap copies a frozen map first, so clearing here never empties a map that
        // a built message is holding.
        instance.getMutableExtendMap().clear();
        return this;
      }
      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * <code>map&lt;string, string&gt; extend = 6;</code>
       */

      public Builder removeExtend(
          String key) {
        // The null check comes before copyOnWrite, so a null key fails without copying the
        // instance first.
        Objects.requireNonNull(key);
        copyOnWrite();
        instance.getMutableExtendMap().remove(key);
        return this;
      }
      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * <code>map&lt;string, string&gt; extend = 6;</code>
       */
      public Builder putExtend(
          String key,
          String value) {
        // Key and value are both checked before copyOnWrite, so a null leaves the builder exactly
        // as it was. Putting an existing key replaces its value.
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        copyOnWrite();
        instance.getMutableExtendMap().put(key, value);
        return this;
      }
      /**
       * <pre>
       *扩展字段
       * </pre>
       *
       * <code>map&lt;string, string&gt; extend = 6;</code>
       */

      public Builder putAllExtend(
          Map<String, String> values) {
        copyOnWrite();
        // Keys already present are overwritten with the new values. The instance is copied first,
        // so messages built earlier keep their map.
        instance.getMutableExtendMap().putAll(values);
        return this;
      }

      /**
       * <pre>
       *上一页
       * </pre>
       *
       * <code>string prePage = 7;</code>
       * @return The prePage.
       */
      @Override
      public String getPrePage() {
        return instance.getPrePage();
      }
      /**
       * <pre>
       *上一页
       * </pre>
       *
       * <code>string prePage = 7;</code>
       * @return The bytes for prePage.
       */
      @Override
      public ByteString
          getPrePageBytes() {
        return instance.getPrePageBytes();
      }
      /**
       * <pre>
       *上一页
       * </pre>
       *
       * <code>string prePage = 7;</code>
       * @param value The prePage to set.
       * @return This builder for chaining.
       */
      public Builder setPrePage(
          String value) {
        copyOnWrite();
        instance.setPrePage(value);
        return this;
      }
      /**
       * <pre>
       *上一页
       * </pre>
       *
       * <code>string prePage = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearPrePage() {
        copyOnWrite();
        instance.clearPrePage();
        return this;
      }
      /**
       * <pre>
       *上一页
       * </pre>
       *
       * <code>string prePage = 7;</code>
       * @param value The bytes for prePage to set.
       * @return This builder for chaining.
       */
      public Builder setPrePageBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPrePageBytes(value);
        return this;
      }

      /**
       * <pre>
       *当前页
       * </pre>
       *
       * <code>string curPage = 8;</code>
       * @return The curPage.
       */
      @Override
      public String getCurPage() {
        return instance.getCurPage();
      }
      /**
       * <pre>
       *当前页
       * </pre>
       *
       * <code>string curPage = 8;</code>
       * @return The bytes for curPage.
       */
      @Override
      public ByteString
          getCurPageBytes() {
        return instance.getCurPageBytes();
      }
      /**
       * <pre>
       *当前页
       * </pre>
       *
       * <code>string curPage = 8;</code>
       * @param value The curPage to set.
       * @return This builder for chaining.
       */
      public Builder setCurPage(
          String value) {
        copyOnWrite();
        instance.setCurPage(value);
        return this;
      }
      /**
       * <pre>
       *当前页
       * </pre>
       *
       * <code>string curPage = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurPage() {
        copyOnWrite();
        instance.clearCurPage();
        return this;
      }
      /**
       * <pre>
       *当前页
       * </pre>
       *
       * <code>string curPage = 8;</code>
       * @param value The bytes for curPage to set.
       * @return This builder for chaining.
       */
      public Builder setCurPageBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCurPageBytes(value);
        return this;
      }

      /**
       * <pre>
       *页面路由
       * </pre>
       *
       * <code>string pageRoute = 9;</code>
       * @return The pageRoute.
       */
      @Override
      public String getPageRoute() {
        return instance.getPageRoute();
      }
      /**
       * <pre>
       *页面路由
       * </pre>
       *
       * <code>string pageRoute = 9;</code>
       * @return The bytes for pageRoute.
       */
      @Override
      public ByteString
          getPageRouteBytes() {
        return instance.getPageRouteBytes();
      }
      /**
       * <pre>
       *页面路由
       * </pre>
       *
       * <code>string pageRoute = 9;</code>
       * @param value The pageRoute to set.
       * @return This builder for chaining.
       */
      public Builder setPageRoute(
          String value) {
        copyOnWrite();
        instance.setPageRoute(value);
        return this;
      }
      /**
       * <pre>
       *页面路由
       * </pre>
       *
       * <code>string pageRoute = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearPageRoute() {
        copyOnWrite();
        instance.clearPageRoute();
        return this;
      }
      /**
       * <pre>
       *页面路由
       * </pre>
       *
       * <code>string pageRoute = 9;</code>
       * @param value The bytes for pageRoute to set.
       * @return This builder for chaining.
       */
      public Builder setPageRouteBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPageRouteBytes(value);
        return this;
      }
    }
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Single entry point the protobuf runtime calls for each operation, selected by method.
      // Cases that break fall through to the shared return of DEFAULT_INSTANCE at the end.
      switch (method) {
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ReportParam other = (ReportParam) arg1;
          // For a merge, a non-empty string or a nonzero timestamp in other replaces this value.
          // Empty or zero values in other leave this one as it is, so a merge can never clear a
          // field.
          pageEnv_ = visitor.visitString(!pageEnv_.isEmpty(), pageEnv_,
              !other.pageEnv_.isEmpty(), other.pageEnv_);
          appSource_ = visitor.visitString(!appSource_.isEmpty(), appSource_,
              !other.appSource_.isEmpty(), other.appSource_);
          timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_,
              other.timestamp_ != 0L, other.timestamp_);
          spanID_ = visitor.visitString(!spanID_.isEmpty(), spanID_,
              !other.spanID_.isEmpty(), other.spanID_);
          event_ = visitor.visitString(!event_.isEmpty(), event_,
              !other.event_.isEmpty(), other.event_);
          // A map merge adds other's entries to this map; when both have the same key, other's
          // value is kept.
          extend_ = visitor.visitMap(
              extend_, other.internalGetExtend());
          prePage_ = visitor.visitString(!prePage_.isEmpty(), prePage_,
              !other.prePage_.isEmpty(), other.prePage_);
          curPage_ = visitor.visitString(!curPage_.isEmpty(), curPage_,
              !other.curPage_.isEmpty(), other.curPage_);
          pageRoute_ = visitor.visitString(!pageRoute_.isEmpty(), pageRoute_,
              !other.pageRoute_.isEmpty(), other.pageRoute_);
          if (visitor == MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          // Parses into this instance, so fields not present in the stream keep whatever value
          // they already had.
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 at end of input, which ends the loop. A zero-length input
                // therefore parses to a message with every field at its default.
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 with wire type 2 (length-delimited), since (1 << 3) | 2 = 10.
                // Every case value below follows the same rule, so a renumbered field needs its
                // case value changed too.
                case 10: {
                  // A string field that occurs more than once is simply overwritten, so the last
                  // occurrence in the stream wins. readStringRequireUtf8 fails with
                  // InvalidProtocolBufferException on bytes that are not valid UTF-8.
                  pageEnv_ = input.readStringRequireUtf8();
                  break;
                }
                case 18: {
                  appSource_ = input.readStringRequireUtf8();
                  break;
                }
                // Tag 24 is (3 << 3) | 0, the varint wire type used for int64. A timestamp sent
                // under any other wire type does not match here, so it falls to default and is
                // skipped.
                case 24: {
                  timestamp_ = input.readInt64();
                  break;
                }
                case 34: {
                  spanID_ = input.readStringRequireUtf8();
                  break;
                }
                case 42: {
                  event_ = input.readStringRequireUtf8();
                  break;
                }
                // Tag 50 is (6 << 3) | 2. Each map entry arrives as its own sub-message, so a key
                // that appears twice keeps the later value. The shared empty map is copied before
                // the first insert because it cannot be changed in place.
                case 50: {
                  if (!extend_.isMutable()) {
                    extend_ = extend_.mutableCopy();
                  }
                  ExtendDefaultEntryHolder.defaultEntry.parseInto(
                      extend_, input, extensionRegistry);
                  break;
                }
                case 58: {
                  prePage_ = input.readStringRequireUtf8();
                  break;
                }
                case 66: {
                  curPage_ = input.readStringRequireUtf8();
                  break;
                }
                case 74: {
                  pageRoute_ = input.readStringRequireUtf8();
                  break;
                }
                // Unknown fields are dropped, not kept, so serialising the message again loses
                // them. skipField returns false on an end-group tag, which also stops parsing.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so the parse error is wrapped. The
            // partly filled message is attached, so a caller can see what was read before the
            // failure.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain I/O errors are turned into InvalidProtocolBufferException as well, so callers
            // only ever deal with one exception type.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          break;
        }
        case MAKE_IMMUTABLE: {
          // Strings are immutable already, so only the map needs freezing. After this, a put on
          // extend_ fails until a mutable copy is made.
          extend_.makeImmutable();
          return null;
        }
        case NEW_MUTABLE_INSTANCE: {
          return new ReportParam();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case GET_DEFAULT_INSTANCE: {
          // Breaks out of the switch to the shared return of DEFAULT_INSTANCE below.
          break;
        }
        case GET_PARSER: {
          // Double-checked locking. PARSER is volatile, so a thread that sees it non-null also
          // sees a fully built parser, and the lock ensures only one parser is created.
          if (PARSER == null) {
            synchronized (ReportParam.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<ReportParam>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          // Any operation not handled above throws UnsupportedOperationException.
          throw new UnsupportedOperationException();
      }
      return DEFAULT_INSTANCE;
    }


    private static final ReportParam DEFAULT_INSTANCE;
    static {
      // The default instance is frozen when the class loads. Every builder starts from it and
      // every clear method reads its reset value from it, so it must never be mutated.
      DEFAULT_INSTANCE = new ReportParam();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReportParam getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ReportParam> PARSER;

    public static Parser<ReportParam> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ReportParamOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>map&lt;string, string&gt; extend = 6;</code>
     */
    boolean containsExtend(
        String key);

    /**
     * <code>string appSource = 2;</code>
     * @return The appSource.
     */
    String getAppSource();
    /**
     * <code>string appSource = 2;</code>
     * @return The bytes for appSource.
     */
    ByteString
        getAppSourceBytes();

    /**
     * <code>string curPage = 8;</code>
     * @return The curPage.
     */
    String getCurPage();
    /**
     * <code>string curPage = 8;</code>
     * @return The bytes for curPage.
     */
    ByteString
        getCurPageBytes();

    /**
     * <code>string event = 5;</code>
     * @return The event.
     */
    String getEvent();
    /**
     * <code>string event = 5;</code>
     * @return The bytes for event.
     */
    ByteString
        getEventBytes();

    /**
     * Use {@link #getExtendMap()} instead.
     */
    @Deprecated
    Map<String, String>
    getExtend();
    /**
     * <code>map&lt;string, string&gt; extend = 6;</code>
     */
    int getExtendCount();
    /**
     * <code>map&lt;string, string&gt; extend = 6;</code>
     */
    Map<String, String>
    getExtendMap();
    /**
     * <code>map&lt;string, string&gt; extend = 6;</code>
     */
    String getExtendOrDefault(
        String key,
        String defaultValue);
    /**
     * <code>map&lt;string, string&gt; extend = 6;</code>
     */
    String getExtendOrThrow(
        String key);

    /**
     * <code>string pageEnv = 1;</code>
     * @return The pageEnv.
     */
    String getPageEnv();
    /**
     * <code>string pageEnv = 1;</code>
     * @return The bytes for pageEnv.
     */
    ByteString
        getPageEnvBytes();

    /**
     * <code>string pageRoute = 9;</code>
     * @return The pageRoute.
     */
    String getPageRoute();
    /**
     * <code>string pageRoute = 9;</code>
     * @return The bytes for pageRoute.
     */
    ByteString
        getPageRouteBytes();

    /**
     * <code>string prePage = 7;</code>
     * @return The prePage.
     */
    String getPrePage();
    /**
     * <code>string prePage = 7;</code>
     * @return The bytes for prePage.
     */
    ByteString
        getPrePageBytes();

    /**
     * <code>string spanID = 4;</code>
     * @return The spanID.
     */
    String getSpanID();
    /**
     * <code>string spanID = 4;</code>
     * @return The bytes for spanID.
     */
    ByteString
        getSpanIDBytes();

    /**
     * <code>int64 timestamp = 3;</code>
     * @return The timestamp.
     */
    long getTimestamp();
  }
}
