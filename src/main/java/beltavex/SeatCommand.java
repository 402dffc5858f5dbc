/*
 * Lists the commands exchanged with the vehicle, grouped by feature: session and device handling,
 * massage, seat temperature and rests, climate and chiller, capabilities and vehicle info, front
 * seat away, rear seat entertainment, media, smart settings profiles, tailgate, vent location,
 * second row chiller, auto fan speed and seat movement.
 */
package beltavex;

/**
 * Commands exchanged with the vehicle.
 */
public enum SeatCommand {
    /**
     * Declaration order fixes each ordinal, with Unknown at 0. Inserting a constant anywhere but
     * the end shifts the ordinals of all constants after it.
     */
    Unknown,
    CreateDevice,
    UpdateDevice,
    StartSession,
    ActivateMassage,
    MassageProgram,
    MassageZone,
    MassageIntensity,
    SeatTemperatureActive,
    SeatTemperatureIntensity,
    SeatTemperatureMode,
    DoorArmRestActive,
    CalfRestActive,
    CentreArmRestActive,
    /**
     * BaseCapabilities and ExtendedCapabilities are declared far apart, so their ordinals are not
     * adjacent.
     */
    BaseCapabilities,
    GetVehicleStatus,
    DeviceName,
    StopSession,
    SessionStopped,
    DeviceDeleted,
    KeepAlive,
    GetBrand,
    ClimateActive,
    ClimateAutoModeActive,
    ClimateTemperature,
    ClimateObreTra,
    ClimateBlowerSpeed,
    ChillerActive,
    ChillerFanSpeed,
    BoosterActive,
    GetModel,
    ChillerLockStatus,
    FrontClimateActive,
    ClimateTemperatureUnits,
    ClimateObreTraOff,
    HandOfDrive,
    PowerMode,
    ClimateLockEnabled,
    ClimateVentControl,
    HeatedMapPocketActive,
    CentreArmRestPosition,
    RearSeatPosition,
    ExtendedCapabilities,

    /**
     * Front Seat Away feature commands.
     */
    FrontSeatAwayStatus,
    SendFrontSeatAway,
    StopFrontSeatAway,

    /**
     * Rear Seat Entertainment commands.
     */
    RseStatus,
    RseEnable,
    RseDisable,
    RseBrightness,
    RseAudioVolume,
    
    /**
     * Media commands.
     */
    MediaAudioStatus,
    MediaAudioVolume,
    MediaMuteAudio,
    MediaUnmuteAudio,
    MediaSourceStatus,
    MediaTrackStatus,
    MediaTrackInformation,
    MediaAudioSource,
    MediaPause,
    MediaResume,
    MediaNext,
    MediaPrevious,
    MediaShuffleEnable,
    MediaShuffleDisable,
    MediaRepeatMode,
    
    /**
     * Smart Settings commands for profile management.
     */
    SmartSettingsStatus,
    SmartSettingsSyncInControl,
    SmartSettingsProfileActivate,
    SmartSettingsProfileDeactivate,
    SmartSettingsNewProfile,
    SmartSettingsEditName,
    SmartSettingsEditAvatar,
    SmartSettingsDeleteProfile,

    /**
     * Tailgate commands.
     */
    TailgateFeatureStatus,
    TailgateBatteryStatus,
    TailgateActivate,
    TailgateDeactivate,
    TailgatePause,
    TailgateChargeLeisureBattery,
    TailgateStopChargeLeisureBattery,

    /**
     * Climate Vent Location Commands.
     */
    ClimateVentPosition,
    ClimateVentLocked,

    /**
     * Second Row Chiller Commands.
     */
    ActivateSecondRowChiller,
    DeactivateSecondRowChiller,
    SubscribeSecondRowChillerStatus,

    /**
     * Climate Auto Mode Fan Speed Commands.
     */
    SubscribeClimateAutoModeFanSpeed,
    SetClimateAutoModeFanSpeed,

    /**
     * Seat Movement Status Commands.
     */
    SubscribeSeatMovementStatus,
    StopSeatMovement,

    /**
     * These seat position commands sit outside the commented groups, after seat movement.
     */
    ReclineSeat,
    FullyReclineSeat,
    UprightSeat,
    RecallSeatMemory,

    /**
     * PowerTrainType is declared last, so a constant appended after it leaves the existing
     * ordinals unchanged.
     */
    PowerTrainType,
}
