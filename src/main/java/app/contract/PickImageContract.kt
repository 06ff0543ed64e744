package app.contract

/** The same single-file picker under the package the video tools import it from. */
class PickImageContract : contract.PickImageContract()
