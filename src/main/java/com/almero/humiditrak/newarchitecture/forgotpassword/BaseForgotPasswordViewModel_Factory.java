/*
 * Dagger factory for BaseForgotPasswordViewModel that fetches a ForgotPasswordRepository from its
 * provider on every get, so each call yields a new view model. create wraps a provider, while
 * newBaseForgotPasswordViewModel builds a view model from a repository the caller already holds.
 */
package com.almero.humiditrak.newarchitecture.forgotpassword;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseForgotPasswordViewModel_Factory
    implements Factory<BaseForgotPasswordViewModel> {
  private final Provider<ForgotPasswordRepository> repositoryProvider;

  public BaseForgotPasswordViewModel_Factory(
      Provider<ForgotPasswordRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BaseForgotPasswordViewModel get() {
    return provideInstance(repositoryProvider);
  }

  public static BaseForgotPasswordViewModel provideInstance(
      Provider<ForgotPasswordRepository> repositoryProvider) {
    // repositoryProvider.get() runs on every call, so the provider's scoping decides whether view
    // models share a repository.
    return new BaseForgotPasswordViewModel(repositoryProvider.get());
  }

  public static BaseForgotPasswordViewModel_Factory create(
      Provider<ForgotPasswordRepository> repositoryProvider) {
    return new BaseForgotPasswordViewModel_Factory(repositoryProvider);
  }

  public static BaseForgotPasswordViewModel newBaseForgotPasswordViewModel(
      ForgotPasswordRepository repository) {
    return new BaseForgotPasswordViewModel(repository);
  }
}
